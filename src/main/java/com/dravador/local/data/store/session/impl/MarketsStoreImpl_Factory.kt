/*
 * Builds MarketsStoreImpl for the dependency graph. create only wraps the CacheStore provider, and
 * get resolves that provider at call time and passes the result to newInstance, so nothing is
 * built until get runs.
 */
package com.dravador.local.data.store.session.impl

import com.dravador.local.data.store.stores.CacheStore

import dagger.internal.Factory

import javax.inject.Provider

import kotlin.jvm.JvmStatic

public class MarketsStoreImpl_Factory(
  private val cacheStore: Provider<CacheStore>,
) : Factory<MarketsStoreImpl> {
  public override fun `get`(): MarketsStoreImpl = newInstance(cacheStore.get())

  public companion object {
    @JvmStatic
    public fun create(cacheStore: Provider<CacheStore>): MarketsStoreImpl_Factory =
        MarketsStoreImpl_Factory(cacheStore)

    @JvmStatic
    public fun newInstance(cacheStore: CacheStore): MarketsStoreImpl = MarketsStoreImpl(cacheStore)
  }
}
