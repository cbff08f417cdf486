/*
 * Suspend callback that passes every InventorySummaryWrapper it receives to its summary adapter,
 * wrapped as a single-element list for submission.
 */
package com.dravador.ui.fragments.closetmetrics

import com.dravador.ui.fragments.closetmetrics.adapters.InventorySummaryAdapter
import com.dravador.ui.fragments.closetmetrics.models.InventorySummaryWrapper

internal class InventorySummarySubmitter(private val adapter: InventorySummaryAdapter) :
    suspend (InventorySummaryWrapper) -> Unit {
    override suspend fun invoke(wrapper: InventorySummaryWrapper) {
        adapter.submitList(listOf(wrapper))
    }
}
