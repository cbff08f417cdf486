/*
 * Builds UserSessionStoreImpl instances from eleven injected providers. The factory keeps one
 * Provider per constructor argument. get resolves each provider and hands the results to
 * newInstance, which calls the constructor. create wraps a set of providers into a factory, while
 * newInstance skips providers for callers that already hold the dependencies. The argument order
 * is the same in all three places and must stay aligned with the UserSessionStoreImpl constructor.
 */
package com.dravador.local.data.store.session.impl

import android.app.Application

import com.dravador.local.data.store.adapters.session.UserSessionInfoSerializer
import com.dravador.local.data.store.cookies.LocalCookieStore
import com.dravador.local.data.store.migrator.One
import com.dravador.local.data.store.migrator.Two
import com.dravador.local.data.store.session.DevSessionStore
import com.dravador.local.data.store.session.ExternalConnectionsStore
import com.dravador.local.data.store.session.MarketsStore
import com.dravador.local.data.store.session.SessionAttributesStore
import com.dravador.local.data.store.session.UserSessionFlagsStore
import com.dravador.local.data.store.session.UserSettingsStore

import dagger.internal.Factory

import javax.inject.Provider

/**
 * Each field holds a provider rather than a value, so no dependency is resolved until get is
 * called.
 */
class UserSessionStoreImpl_Factory(
  private val devSessionStore: Provider<DevSessionStore>,
  private val settingsStore: Provider<UserSettingsStore>,
  private val marketsStore: Provider<MarketsStore>,
  private val localCookieStore: Provider<LocalCookieStore>,
  private val externalConnectionsStore: Provider<ExternalConnectionsStore>,
  private val userSessionFlagsStore: Provider<UserSessionFlagsStore>,
  private val sessionAttributesStore: Provider<SessionAttributesStore>,
  private val application: Provider<Application>,
  private val serializer: Provider<UserSessionInfoSerializer>,
  private val migratorOne: Provider<One>,
  private val migratorTwo: Provider<Two>,
) : Factory<UserSessionStoreImpl> {
  /**
   * Calls every provider again on each invocation and always constructs a fresh
   * UserSessionStoreImpl. Whether instances are shared therefore depends on the providers and on
   * whatever scope wraps this factory, not on get itself.
   */
  override fun `get`(): UserSessionStoreImpl = newInstance(
      devSessionStore.`get`(),
      settingsStore.`get`(),
      marketsStore.`get`(),
      localCookieStore.`get`(),
      externalConnectionsStore.`get`(),
      userSessionFlagsStore.`get`(),
      sessionAttributesStore.`get`(),
      application.`get`(),
      serializer.`get`(),
      migratorOne.`get`(),
      migratorTwo.`get`(),
    )

  companion object {
    // @JvmStatic exposes create and newInstance to Java callers as static methods, without going
    // through Companion.
    @JvmStatic
    fun create(
      devSessionStore: Provider<DevSessionStore>,
      settingsStore: Provider<UserSettingsStore>,
      marketsStore: Provider<MarketsStore>,
      localCookieStore: Provider<LocalCookieStore>,
      externalConnectionsStore: Provider<ExternalConnectionsStore>,
      userSessionFlagsStore: Provider<UserSessionFlagsStore>,
      sessionAttributesStore: Provider<SessionAttributesStore>,
      application: Provider<Application>,
      serializer: Provider<UserSessionInfoSerializer>,
      migratorOne: Provider<One>,
      migratorTwo: Provider<Two>,
    ): UserSessionStoreImpl_Factory = UserSessionStoreImpl_Factory(
      devSessionStore,
      settingsStore,
      marketsStore,
      localCookieStore,
      externalConnectionsStore,
      userSessionFlagsStore,
      sessionAttributesStore,
      application,
      serializer,
      migratorOne,
      migratorTwo,
    )

    // Passes its arguments straight to the constructor in the same order. Every parameter has a
    // distinct type, so a mismatch fails to compile rather than swapping two dependencies.
    @JvmStatic
    fun newInstance(
      devSessionStore: DevSessionStore,
      settingsStore: UserSettingsStore,
      marketsStore: MarketsStore,
      localCookieStore: LocalCookieStore,
      externalConnectionsStore: ExternalConnectionsStore,
      userSessionFlagsStore: UserSessionFlagsStore,
      sessionAttributesStore: SessionAttributesStore,
      application: Application,
      serializer: UserSessionInfoSerializer,
      migratorOne: One,
      migratorTwo: Two,
    ): UserSessionStoreImpl = UserSessionStoreImpl(
      devSessionStore,
      settingsStore,
      marketsStore,
      localCookieStore,
      externalConnectionsStore,
      userSessionFlagsStore,
      sessionAttributesStore,
      application,
      serializer,
      migratorOne,
      migratorTwo,
    )
  }
}
