/*
 * Describes the sales insights screen as either NoData or InsightsData, which holds the chosen
 * sort, time window and category filter plus one optional payload per chart section. Each payload
 * pairs an MPAndroidChart data set with its display settings and separate error and empty flags.
 */
package com.dravador.ui.fragments.closetmetrics.models

import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.dravador.models.closetmetrics.inventory.ConditionType
import com.dravador.ui.fragments.closetmetrics.TimeWindow
import com.dravador.ui.fragments.closetmetrics.datasources.SalesInsightsSort

/**
 * Data wrapper that contains the info to build the sales insight screen
 */
sealed class SalesInsightsWrapper : ClosetMetricsWrapper() {
    /**
     * Every chart section defaults to null, so a value can be built from just the loading flag and
     * filters, and sections filled in later with copy().
     */
    data class InsightsData(val isLoading: Boolean,
                            val insightsSort: SalesInsightsSort,
                            val timeWindow: TimeWindow,
                            val categoryFilterInfo: CategoryFilterInfo,
                            val salesData: BarChartData? = null,
                            val averageData: BarChartData? = null,
                            val listingsData: BarChartData? = null,
                            val conditionData: ConditionData? = null,
                            val colorData: ColorData? = null,
                            val sizeData: BarChartData? = null) : SalesInsightsWrapper()
    /**
     * Carries no sort, window or filter state, unlike an InsightsData whose sections are all null.
     */
    object NoData : SalesInsightsWrapper()

    /**
     * A payload can have hasError and isEmpty set independently, since they are separate fields.
     */
    data class BarChartData(val barDataSet: BarDataSet,
                            val yAxisMaxValue: Float,
                            val currencySymbol: String?,
                            val xAxisValueFormatter: ValueFormatter,
                            val hasError: Boolean,
                            val isEmpty: Boolean)

    data class ConditionData(val pieDataSet: PieDataSet,
                             val entryConditionTypes: List<ConditionType>,
                             val currencySymbol: String?,
                             val hasError: Boolean,
                             val isEmpty: Boolean)

    /**
     * Holds the same fields as BarChartData plus a list of Int colors.
     */
    data class ColorData(val barDataSet: BarDataSet,
                         val colors: List<Int>,
                         val yAxisMaxValue: Float,
                         val currencySymbol: String?,
                         val xAxisValueFormatter: ValueFormatter,
                         val hasError: Boolean,
                         val isEmpty: Boolean)
}
