/*
 * Dagger factory for LegacyCookieMigrator. create only stores the three providers. get reads a
 * value from each provider when it is called and passes them to newInstance, which calls the
 * constructor directly.
 */
package com.dravador.local.data.store.migrator

import android.app.Application
import com.dravador.local.data.store.cookies.LocalCookieStore
import dagger.internal.Factory
import javax.inject.Provider

public class LegacyCookieMigrator_Factory(
  private val migratorStore: Provider<MigratorStore>,
  private val cookieStore: Provider<LocalCookieStore>,
  private val application: Provider<Application>,
) : Factory<LegacyCookieMigrator> {
  /**
   * Every call builds a new migrator from the current provider values.
   */
  public override fun `get`(): LegacyCookieMigrator = newInstance(
      migratorStore.get(), cookieStore.get(), application.get())

  public companion object {
    @JvmStatic
    public fun create(
      migratorStore: Provider<MigratorStore>,
      cookieStore: Provider<LocalCookieStore>,
      application: Provider<Application>,
    ): LegacyCookieMigrator_Factory = LegacyCookieMigrator_Factory(migratorStore, cookieStore,
        application)

    @JvmStatic
    public fun newInstance(
      migratorStore: MigratorStore,
      cookieStore: LocalCookieStore,
      application: Application,
    ): LegacyCookieMigrator = LegacyCookieMigrator(migratorStore, cookieStore, application)
  }
}
