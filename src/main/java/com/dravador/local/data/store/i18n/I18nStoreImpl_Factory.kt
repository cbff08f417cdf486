/*
 * Supplies I18nStoreImpl instances: get resolves a CacheStore and an I18nJsonProvider from their
 * providers and passes both to newInstance. Every call builds a new store, so its constructor
 * reads or seeds the cached i18n data again.
 */
package com.dravador.local.data.store.i18n

import com.dravador.local.data.store.stores.CacheStore
import dagger.internal.Factory
import javax.inject.Provider

public class I18nStoreImpl_Factory(
  private val cacheStore: Provider<CacheStore>,
  private val i18nJsonProvider: Provider<I18nJsonProvider>,
) : Factory<I18nStoreImpl> {
  public override fun `get`(): I18nStoreImpl = newInstance(cacheStore.get(), i18nJsonProvider.get())

  public companion object {
    @JvmStatic
    public fun create(cacheStore: Provider<CacheStore>, i18nJsonProvider: Provider<I18nJsonProvider>): I18nStoreImpl_Factory = I18nStoreImpl_Factory(cacheStore, i18nJsonProvider)

    @JvmStatic
    public fun newInstance(cacheStore: CacheStore, i18nJsonProvider: I18nJsonProvider): I18nStoreImpl = I18nStoreImpl(cacheStore, i18nJsonProvider)
  }
}
