/*
 * Supplies DomainsStoreImpl instances for dependency injection: get resolves a CacheStore and a
 * DomainJsonProvider from their providers and passes both to the constructor through newInstance.
 */
package com.dravador.local.data.store.domains

import com.dravador.local.data.store.stores.CacheStore
import dagger.internal.Factory
import javax.inject.Provider

public class DomainsStoreImpl_Factory(
  private val cacheStore: Provider<CacheStore>,
  private val domainJsonProvider: Provider<DomainJsonProvider>,
) : Factory<DomainsStoreImpl> {
  /**
   * Each call builds a new store, and whether stores are shared depends on how the providers scope
   * their values.
   */
  public override fun `get`(): DomainsStoreImpl = newInstance(cacheStore.get(),
      domainJsonProvider.get())

  public companion object {
    @JvmStatic
    public fun create(cacheStore: Provider<CacheStore>, domainJsonProvider: Provider<DomainJsonProvider>): DomainsStoreImpl_Factory = DomainsStoreImpl_Factory(cacheStore, domainJsonProvider)

    @JvmStatic
    public fun newInstance(cacheStore: CacheStore, domainJsonProvider: DomainJsonProvider): DomainsStoreImpl = DomainsStoreImpl(cacheStore, domainJsonProvider)
  }
}
