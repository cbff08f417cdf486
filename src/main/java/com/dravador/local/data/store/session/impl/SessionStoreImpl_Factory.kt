/*
 * Supplies SessionStoreImpl to the dependency graph from three providers: the user session store,
 * the guest session store and an application coroutine scope. create captures the providers
 * without resolving any of them. get resolves all three, in that order, on every call and hands
 * them to newInstance, which calls the constructor directly.
 */
package com.dravador.local.data.store.session.impl

import com.dravador.local.data.store.session.GuestSessionStore
import com.dravador.local.data.store.session.UserSessionStore

import dagger.internal.Factory

import javax.inject.Provider

import kotlin.jvm.JvmStatic

import kotlinx.coroutines.CoroutineScope

public class SessionStoreImpl_Factory(
  private val userSessionStore: Provider<UserSessionStore>,
  private val guestSessionStore: Provider<GuestSessionStore>,
  private val applicationScope: Provider<CoroutineScope>,
) : Factory<SessionStoreImpl> {
  /**
   * Each call builds a fresh instance; the providers decide whether their own values are shared.
   */
  public override fun `get`(): SessionStoreImpl = newInstance(userSessionStore.get(),
      guestSessionStore.get(), applicationScope.get())

  public companion object {
    @JvmStatic
    public fun create(
      userSessionStore: Provider<UserSessionStore>,
      guestSessionStore: Provider<GuestSessionStore>,
      applicationScope: Provider<CoroutineScope>,
    ): SessionStoreImpl_Factory = SessionStoreImpl_Factory(userSessionStore, guestSessionStore,
        applicationScope)

    @JvmStatic
    public fun newInstance(
      userSessionStore: UserSessionStore,
      guestSessionStore: GuestSessionStore,
      applicationScope: CoroutineScope,
    ): SessionStoreImpl = SessionStoreImpl(userSessionStore, guestSessionStore, applicationScope)
  }
}
