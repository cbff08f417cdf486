/*
 * Describes the inventory summary chart state. SummaryData carries the loading flag, an error flag
 * for each period, the prior-period toggle and the selected TimeWindow, plus optional chart
 * payloads: bars for the current period and a line for the prior period. NoData stands for having
 * no summary at all.
 */
package com.dravador.ui.fragments.closetmetrics.models

import com.github.mikephil.charting.components.LegendEntry
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.dravador.core.string.Format
import com.dravador.ui.fragments.closetmetrics.TimeWindow

sealed class InventorySummaryWrapper : ClosetMetricsWrapper() {
    /**
     * Nested payload that does not extend the sealed class, so it is only reachable through
     * SummaryData.
     */
    data class CurrentSummaryData(
        val barDataSet: BarDataSet,
        val publishedListings: String,
        val publishedListingsLabel: Format,
        val yAxisMaxValue: Float,
        val valueFormatter: ValueFormatter,
        val isEmpty: Boolean,
        val legendEntry: LegendEntry? = null
    )

    data class PriorSummaryData(
        val lineDataSet: LineDataSet,
        val yAxisMaxValue: Float,
        val isEmpty: Boolean,
    )

    /**
     * Both payloads default to null, so a state can hold only flags, such as while loading or
     * after an error.
     */
    data class SummaryData(
        val isLoading: Boolean,
        val hasCurrentError: Boolean,
        val hasPriorError: Boolean,
        val isPriorPeriodChecked: Boolean,
        val timeWindow: TimeWindow,
        val currentSummaryData: CurrentSummaryData? = null,
        val priorSummaryData: PriorSummaryData? = null,
    ) : InventorySummaryWrapper()

    object NoData : InventorySummaryWrapper()
}
