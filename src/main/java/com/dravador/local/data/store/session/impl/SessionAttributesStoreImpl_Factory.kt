/*
 * Builds SessionAttributesStoreImpl for the dependency graph. create only keeps the two providers.
 * Each call to get resolves the cache store and the app scope and constructs a new instance
 * through newInstance, so any single instance per component comes from the scoping around this
 * factory, not from the factory itself.
 */
package com.dravador.local.data.store.session.impl

import com.dravador.local.data.store.stores.CacheStore

import dagger.internal.Factory

import javax.inject.Provider

import kotlin.jvm.JvmStatic

import kotlinx.coroutines.CoroutineScope

public class SessionAttributesStoreImpl_Factory(
  private val cacheStore: Provider<CacheStore>,
  private val appScope: Provider<CoroutineScope>,
) : Factory<SessionAttributesStoreImpl> {
  public override fun `get`(): SessionAttributesStoreImpl =
      newInstance(cacheStore.get(), appScope.get())

  public companion object {
    @JvmStatic
    public fun create(cacheStore: Provider<CacheStore>, appScope: Provider<CoroutineScope>):
        SessionAttributesStoreImpl_Factory = SessionAttributesStoreImpl_Factory(cacheStore,
        appScope)

    @JvmStatic
    public fun newInstance(cacheStore: CacheStore, appScope: CoroutineScope):
        SessionAttributesStoreImpl = SessionAttributesStoreImpl(cacheStore, appScope)
  }
}
