/*
 * Moves development settings from the old "devPrefs" SharedPreferences file into the injected
 * devPreferences through moveTo, as migration step 1. The class is one instance per app component
 * and is added to the component's multibound set of bindings; migratorStore is only handed to the
 * Migrator base class.
 */
package com.dravador.local.data.store.migrator

import android.app.Application
import android.content.SharedPreferences
import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.utils.moveTo
import com.squareup.anvil.annotations.ContributesMultibinding
import javax.inject.Inject
import timber.log.Timber

@SingleIn(AppComponent::class)
@ContributesMultibinding(AppComponent::class)
class DevPreferencesMigrator @Inject constructor(
  private val devPreferences: SharedPreferences,
  private val application: Application,
  migratorStore: MigratorStore,
) : Migrator(migratorStore) {

  override val currentVersion: Int get() = 1
  override val persistedVersionKey: String get() = "devPreferencesVersion"

  /**
   * Only target 1 has work. For any other value the when matches nothing and no preferences are
   * touched.
   */
  override suspend fun migrate(to: Int) {
    Timber.d("Running Migration ${this::class.java.name}")
    when (to) {
      1 -> {
        // Mode 0 is MODE_PRIVATE. The literal is the same string that OLD_PREFS holds.
        val previousPreferences = application.getSharedPreferences("devPrefs", 0)
        previousPreferences.moveTo(devPreferences)
      }
    }
  }

  companion object {
    const val OLD_PREFS = "devPrefs"
  }
}
