/*
 * Models the closet-metrics inventory stats as either a filled SummaryStats or the NoData
 * singleton.
 */
package com.dravador.ui.fragments.closetmetrics.models

import com.dravador.core.string.Format
import com.dravador.core.string.StringResOnly

sealed class InventoryStatsWrapper: ClosetMetricsWrapper() {
    data class SummaryStats(
        val totalListingsCount: Format,
        val totalValueAmount: Format,
        val listingsLabel: StringResOnly,
        val salesIcon: Int
    ): InventoryStatsWrapper()

    /**
     * Singleton with no fields, so every empty state is the same instance.
     */
    object NoData: InventoryStatsWrapper()
}
