/*
 * Supplies VisitorFeatureStoreImpl instances: get pulls a CacheStore from its provider and passes
 * it to newInstance, and create wraps that provider in this factory. Each get runs the store's
 * constructor again, including its preferences reads and writes.
 */
package com.dravador.local.data.store.feature.visitor

import com.dravador.local.data.store.stores.CacheStore
import dagger.internal.Factory
import javax.inject.Provider

public class VisitorFeatureStoreImpl_Factory(
  private val cacheStore: Provider<CacheStore>,
) : Factory<VisitorFeatureStoreImpl> {
  public override fun `get`(): VisitorFeatureStoreImpl = newInstance(cacheStore.get())

  public companion object {
    @JvmStatic
    public fun create(cacheStore: Provider<CacheStore>): VisitorFeatureStoreImpl_Factory = VisitorFeatureStoreImpl_Factory(cacheStore)

    @JvmStatic
    public fun newInstance(cacheStore: CacheStore): VisitorFeatureStoreImpl = VisitorFeatureStoreImpl(cacheStore)
  }
}
