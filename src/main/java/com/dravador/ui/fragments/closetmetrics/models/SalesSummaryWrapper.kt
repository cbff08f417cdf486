/*
 * Models the states of a sales summary chart view as a sealed hierarchy: either no data, or a
 * summary that carries chart-ready data for four metrics. For each metric, the current period is
 * held as bar-chart data and the prior period as line-chart data, both built on MPAndroidChart
 * types.
 */
package com.dravador.ui.fragments.closetmetrics.models

import com.github.mikephil.charting.components.LegendEntry
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.dravador.ui.fragments.closetmetrics.TimeWindow
import com.dravador.ui.fragments.closetmetrics.datasources.SalesSort

/**
 * Only NoData and SummaryData extend this class, so an exhaustive `when` needs just those two
 * branches.
 */
sealed class SalesSummaryWrapper : ClosetMetricsWrapper() {

    object NoData : SalesSummaryWrapper()

    /**
     * Every chart field defaults to null, so a summary can be built with only some metrics filled
     * in.
     */
    data class SummaryData(
        val isLoading: Boolean,
        val isPriorPeriodChecked: Boolean,
        val timeWindow: TimeWindow,
        val salesSort: SalesSort,
        val currentSalesData: BarChartData? = null,
        val priorSalesData: LineChartData? = null,
        val currentEarningsData: BarChartData? = null,
        val priorEarningsData: LineChartData? = null,
        val currentListingsData: BarChartData? = null,
        val priorListingsData: LineChartData? = null,
        val currentOrdersData: BarChartData? = null,
        val priorOrdersData: LineChartData? = null,
    ) : SalesSummaryWrapper()

    /**
     * isEmpty and hasError are separate flags, so empty and failed results can be told apart.
     */
    data class BarChartData(
        val barDataSet: BarDataSet,
        val salesAmount: String,
        val listingsSold: Int,
        val yAxisMaxValue: Float,
        val xAxisValueFormatter: ValueFormatter,
        val isEmpty: Boolean,
        val hasError: Boolean,
        val currencySymbol: String?,
        val legendEntry: LegendEntry?,
    )

    /**
     * Carries its own yAxisMaxValue, separate from the paired bar data's value.
     */
    data class LineChartData(
        val lineDataSet: LineDataSet,
        val yAxisMaxValue: Float,
        val hasError: Boolean,
        val isEmpty: Boolean,
    )

}
