/*
 * Suspend callback that submits each received SalesInsightsWrapper to the insights adapter as a
 * one-element list, one row per emission.
 */
package com.dravador.ui.fragments.closetmetrics

import com.dravador.ui.fragments.closetmetrics.adapters.SalesInsightsAdapter
import com.dravador.ui.fragments.closetmetrics.models.SalesInsightsWrapper

internal class SalesInsightsSubmitter(private val adapter: SalesInsightsAdapter) :
    suspend (SalesInsightsWrapper) -> Unit {
    override suspend fun invoke(wrapper: SalesInsightsWrapper) {
        adapter.submitList(listOf(wrapper))
    }
}
