/*
 * Supplies ExternalConnectionPreferencesMigrator to Dagger through four providers: the session
 * store, the date adapter, the application and the migrator store. create only stores the
 * providers. Each get resolves all four at that moment and hands them to newInstance, which does
 * nothing but call the constructor. As a result, every get produces a new migrator unless the
 * component caches it.
 */
package com.dravador.local.data.store.migrator

import android.app.Application
import com.dravador.local.data.store.adapters.common.ZonedDateTimeAdapter
import com.dravador.local.data.store.session.SessionStore
import dagger.internal.Factory
import javax.inject.Provider

public class ExternalConnectionPreferencesMigrator_Factory(
  private val sessionStore: Provider<SessionStore>,
  private val zonedDateTimeAdapter: Provider<ZonedDateTimeAdapter>,
  private val application: Provider<Application>,
  private val migratorStore: Provider<MigratorStore>,
) : Factory<ExternalConnectionPreferencesMigrator> {
  /**
   * Providers are resolved in constructor parameter order, and newInstance forwards them to the
   * constructor by position.
   */
  override fun `get`(): ExternalConnectionPreferencesMigrator =
      newInstance(sessionStore.`get`(), zonedDateTimeAdapter.`get`(), application.`get`(),
      migratorStore.`get`())

  public companion object {
    @JvmStatic
    public fun create(
      sessionStore: Provider<SessionStore>,
      zonedDateTimeAdapter: Provider<ZonedDateTimeAdapter>,
      application: Provider<Application>,
      migratorStore: Provider<MigratorStore>,
    ): ExternalConnectionPreferencesMigrator_Factory =
        ExternalConnectionPreferencesMigrator_Factory(sessionStore, zonedDateTimeAdapter,
        application, migratorStore)

    // Also usable without providers when all four dependencies are already in hand.
    @JvmStatic
    public fun newInstance(
      sessionStore: SessionStore,
      zonedDateTimeAdapter: ZonedDateTimeAdapter,
      application: Application,
      migratorStore: MigratorStore,
    ): ExternalConnectionPreferencesMigrator =
        ExternalConnectionPreferencesMigrator(sessionStore, zonedDateTimeAdapter, application,
        migratorStore)
  }
}
