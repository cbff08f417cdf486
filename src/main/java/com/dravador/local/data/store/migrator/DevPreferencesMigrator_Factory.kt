/*
 * Builds DevPreferencesMigrator instances for Dagger from three providers. create only stores the
 * providers. Each get call then resolves every provider at that moment and passes the values to
 * newInstance, which just calls the constructor. Keeping a single instance is up to the component,
 * not this factory.
 */
package com.dravador.local.data.store.migrator

import android.app.Application
import android.content.SharedPreferences
import dagger.internal.Factory
import javax.inject.Provider

public class DevPreferencesMigrator_Factory(
  private val devPreferences: Provider<SharedPreferences>,
  private val application: Provider<Application>,
  private val migratorStore: Provider<MigratorStore>,
) : Factory<DevPreferencesMigrator> {
  /**
   * Arguments go to the constructor by position, so they follow its parameter order.
   */
  override fun `get`(): DevPreferencesMigrator =
      newInstance(devPreferences.`get`(), application.`get`(), migratorStore.`get`())

  public companion object {
    @JvmStatic
    public fun create(
      devPreferences: Provider<SharedPreferences>,
      application: Provider<Application>,
      migratorStore: Provider<MigratorStore>,
    ): DevPreferencesMigrator_Factory = DevPreferencesMigrator_Factory(devPreferences, application, migratorStore)

    @JvmStatic
    public fun newInstance(
      devPreferences: SharedPreferences,
      application: Application,
      migratorStore: MigratorStore,
    ): DevPreferencesMigrator = DevPreferencesMigrator(devPreferences, application, migratorStore)
  }
}
