/*
 * Holds the state of the brand sales metrics section as a subtype of ClosetMetricsWrapper: either
 * NoData, or BrandsData with the chosen sort, time window, a loading flag and up to three optional
 * bar charts.
 */
package com.dravador.ui.fragments.closetmetrics.models

import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.dravador.ui.fragments.closetmetrics.TimeWindow
import com.dravador.ui.fragments.closetmetrics.viewholders.SalesBrandSort

sealed class SalesBrandsWrapper: ClosetMetricsWrapper() {

    object NoData: SalesBrandsWrapper()
    /**
     * Each chart defaults to null, so a loading state needs only the sort and time window.
     */
    data class BrandsData(
        val isLoading: Boolean,
        val brandSort: SalesBrandSort,
        val timeWindow: TimeWindow,
        val salesData: ChartData? = null,
        val averageData: ChartData? = null,
        val listingsData: ChartData? = null
    ): SalesBrandsWrapper()

    data class ChartData(
        val barDataSet: BarDataSet,
        val yAxisMaxValue: Float,
        val currencySymbol: String?,
        val xAxisValueFormatter: ValueFormatter,
        val isEmpty: Boolean,
        val hasError: Boolean
    )
}
