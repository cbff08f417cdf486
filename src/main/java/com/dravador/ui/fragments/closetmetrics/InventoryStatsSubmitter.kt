/*
 * Suspend callback that submits each received InventoryStatsWrapper to the stats adapter as a
 * single-item list, one row per emission.
 */
package com.dravador.ui.fragments.closetmetrics

import com.dravador.ui.fragments.closetmetrics.adapters.InventoryStatsAdapter
import com.dravador.ui.fragments.closetmetrics.models.InventoryStatsWrapper

internal class InventoryStatsSubmitter(private val adapter: InventoryStatsAdapter) :
    suspend (InventoryStatsWrapper) -> Unit {
    override suspend fun invoke(wrapper: InventoryStatsWrapper) {
        adapter.submitList(listOf(wrapper))
    }
}
