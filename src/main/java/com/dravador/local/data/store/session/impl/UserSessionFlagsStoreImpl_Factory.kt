/*
 * Supplies UserSessionFlagsStoreImpl to the dependency graph from a cache store provider and an
 * application scope provider. create stores the providers only, and get resolves both at call time
 * and passes them to newInstance in constructor order.
 */
package com.dravador.local.data.store.session.impl

import com.dravador.local.data.store.stores.CacheStore

import dagger.internal.Factory

import javax.inject.Provider

import kotlin.jvm.JvmStatic

import kotlinx.coroutines.CoroutineScope

public class UserSessionFlagsStoreImpl_Factory(
  private val cacheStore: Provider<CacheStore>,
  private val applicationScope: Provider<CoroutineScope>,
) : Factory<UserSessionFlagsStoreImpl> {
  /**
   * Nothing is cached here: each get constructs a new store.
   */
  public override fun `get`(): UserSessionFlagsStoreImpl = newInstance(cacheStore.get(),
      applicationScope.get())

  public companion object {
    @JvmStatic
    public fun create(cacheStore: Provider<CacheStore>, applicationScope: Provider<CoroutineScope>):
        UserSessionFlagsStoreImpl_Factory = UserSessionFlagsStoreImpl_Factory(cacheStore,
        applicationScope)

    @JvmStatic
    public fun newInstance(cacheStore: CacheStore, applicationScope: CoroutineScope):
        UserSessionFlagsStoreImpl = UserSessionFlagsStoreImpl(cacheStore, applicationScope)
  }
}
