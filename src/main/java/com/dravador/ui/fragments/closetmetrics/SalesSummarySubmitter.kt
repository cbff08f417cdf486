/*
 * Suspend callback that submits each received SalesSummaryWrapper to the sales summary adapter as
 * a one-element list, one row per emission.
 */
package com.dravador.ui.fragments.closetmetrics

import com.dravador.ui.fragments.closetmetrics.adapters.SalesSummaryAdapter
import com.dravador.ui.fragments.closetmetrics.models.SalesSummaryWrapper

internal class SalesSummarySubmitter(private val adapter: SalesSummaryAdapter) :
    suspend (SalesSummaryWrapper) -> Unit {
    override suspend fun invoke(wrapper: SalesSummaryWrapper) {
        adapter.submitList(listOf(wrapper))
    }
}
