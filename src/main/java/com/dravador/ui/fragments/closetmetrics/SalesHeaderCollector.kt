/*
 * Suspend callback that puts the incoming HeaderData into the header adapter as a one-item list
 * and labels the fragment's time-window text view.
 */
package com.dravador.ui.fragments.closetmetrics

import com.dravador.ui.fragments.closetmetrics.adapters.SalesHeaderAdapter
import com.dravador.ui.fragments.closetmetrics.models.HeaderData
import com.dravador.utils.view.getString

internal class SalesHeaderCollector(
    private val adapter: SalesHeaderAdapter,
    private val fragment: ClosetMetricsFragment
) : suspend (HeaderData) -> Unit {
    override suspend fun invoke(data: HeaderData) {
        adapter.submitList(listOf(data))
        // Reads fragment.binding on every call, so it depends on that binding being available;
        // text comes from the imported getString helper.
        fragment.binding.timeWindowText.text = fragment.getString(data.timeWindow.text)
    }
}
