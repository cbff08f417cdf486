/*
 * Copies a markets container saved as JSON in an old preferences file into MarketsStore as
 * migration step 1. migrate reads the JSON string and parses it with a Moshi adapter for
 * MarketsContainer. Only a result that parses is written to the store.
 */
package com.dravador.local.data.store.migrator

import android.app.Application
import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.session.MarketsStore
import com.dravador.models.markets.MarketsContainer
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.Moshi
import javax.inject.Inject

@SingleIn(AppComponent::class)
@ContributesMultibinding(AppComponent::class)
class MarketPreferencesMigrator @Inject constructor(
    private val marketsStore: MarketsStore,
    private val moshi: Moshi,
    private val application: Application,
    migratorStore: MigratorStore
) : Migrator(migratorStore) {

    override val persistedVersionKey: String
        get() = "marketsPreferenceVersion"

    override val currentVersion: Int
        get() = 1

    override suspend fun migrate(to: Int) {
        if (to == 1) {
            // Mode 0 is Context.MODE_PRIVATE.
            val prefs = application.getSharedPreferences(MARKETS, 0)
            val marketsContainerAdapter = moshi.adapter(MarketsContainer::class.java)
            val markets = prefs.getString(MARKETS_KEY, null)

            if (!markets.isNullOrEmpty()) {
                // runCatching turns a parse exception, and the !! failure when fromJson returns
                // null, into null. Bad data is therefore dropped without failing migrate, so
                // version 1 is still recorded.
                val container = runCatching {
                    marketsContainerAdapter.fromJson(markets)!!
                }.getOrNull()
                if (container != null) {
                    marketsStore.update(container)
                }
            }
        }
    }

    companion object {
        const val MARKETS = "markets"

        const val MARKETS_KEY = "FEED"
    }
}
