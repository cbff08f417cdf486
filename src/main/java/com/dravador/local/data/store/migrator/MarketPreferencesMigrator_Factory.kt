/*
 * Dagger factory for MarketPreferencesMigrator. create only keeps the four providers. get reads
 * each provider when it is called and passes the values to newInstance, which calls the
 * constructor directly.
 */
package com.dravador.local.data.store.migrator

import android.app.Application
import com.dravador.local.data.store.session.MarketsStore
import com.squareup.moshi.Moshi
import dagger.internal.Factory
import javax.inject.Provider

public class MarketPreferencesMigrator_Factory(
  private val marketsStore: Provider<MarketsStore>,
  private val moshi: Provider<Moshi>,
  private val application: Provider<Application>,
  private val migratorStore: Provider<MigratorStore>,
) : Factory<MarketPreferencesMigrator> {
  /**
   * The arguments follow the constructor order, with migratorStore last, unlike the cookie
   * migrator where it comes first.
   */
  public override fun `get`(): MarketPreferencesMigrator = newInstance(marketsStore.get(),
      moshi.get(), application.get(), migratorStore.get())

  public companion object {
    @JvmStatic
    public fun create(
      marketsStore: Provider<MarketsStore>,
      moshi: Provider<Moshi>,
      application: Provider<Application>,
      migratorStore: Provider<MigratorStore>,
    ): MarketPreferencesMigrator_Factory = MarketPreferencesMigrator_Factory(marketsStore, moshi,
        application, migratorStore)

    @JvmStatic
    public fun newInstance(
      marketsStore: MarketsStore,
      moshi: Moshi,
      application: Application,
      migratorStore: MigratorStore,
    ): MarketPreferencesMigrator = MarketPreferencesMigrator(marketsStore, moshi, application,
        migratorStore)
  }
}
