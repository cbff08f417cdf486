/*
 * Dagger factory that supplies ExternalConnectionsStoreImpl with a CacheStore taken from a
 * provider. It also exposes static create and newInstance functions for generated component code.
 */
package com.dravador.local.data.store.session.impl

import com.dravador.local.data.store.stores.CacheStore
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class ExternalConnectionsStoreImpl_Factory(
  private val cacheStore: Provider<CacheStore>,
) : Factory<ExternalConnectionsStoreImpl> {
  /**
   * Each call resolves the provider and constructs a new store.
   */
  public override fun `get`(): ExternalConnectionsStoreImpl = newInstance(cacheStore.get())

  public companion object {
    @JvmStatic
    public fun create(cacheStore: Provider<CacheStore>): ExternalConnectionsStoreImpl_Factory =
        ExternalConnectionsStoreImpl_Factory(cacheStore)

    @JvmStatic
    public fun newInstance(cacheStore: CacheStore): ExternalConnectionsStoreImpl =
        ExternalConnectionsStoreImpl(cacheStore)
  }
}
