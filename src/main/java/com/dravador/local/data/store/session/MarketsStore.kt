/*
 * The list of shopping markets the server offers, cached across app starts and observed as a
 * StateFlow; ALL is the market that stands for every market at once and is the default of a new
 * user's settings.
 */
package com.dravador.local.data.store.session

import com.dravador.models.markets.Market
import com.dravador.models.markets.MarketsContainer
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.StateFlow

interface MarketsStore {
    val marketsContainer: StateFlow<MarketsContainer?>

    /** When the cached list was made, or null when nothing is cached. */
    suspend fun lastUpdated(): ZonedDateTime?

    suspend fun update(data: MarketsContainer)

    suspend fun clearMarkets()

    companion object {
        @JvmField
        val ALL = Market(
            id = "all",
            enabled = true,
            displayName = "All",
            loadingName = "All Markets",
            shortDisplayName = "All",
            imgUrlSmall = "",
            imgUrlLarge = "",
            departments = emptyList(),
            isAuthorized = true,
            supportedDomains = emptyList()
        )
    }
}
