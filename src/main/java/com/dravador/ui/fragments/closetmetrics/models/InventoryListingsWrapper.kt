/*
 * Represents the inventory listings section as a sealed state: either a field-less no-data marker
 * or a snapshot with loading flag, sort, category filter and up to six optional chart payloads,
 * each defaulting to null.
 */
package com.dravador.ui.fragments.closetmetrics.models

import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.dravador.models.closetmetrics.inventory.ConditionType
import com.dravador.ui.fragments.closetmetrics.viewholders.InventoryListingsSort

sealed class InventoryListingsWrapper : ClosetMetricsWrapper() {

    /**
     * A singleton, so every no-data state is one shared instance.
     */
    object NoData : InventoryListingsWrapper()

    data class ListingsData(
        val isLoading: Boolean,
        val listingsSort: InventoryListingsSort,
        val categoryFilterInfo: CategoryFilterInfo,
        val valueData: BarChartData? = null,
        val averageData: BarChartData? = null,
        val listingsData: BarChartData? = null,
        val conditionData: ConditionData? = null,
        val colorData: ColorData? = null,
        val sizeData: BarChartData? = null
    ) : InventoryListingsWrapper()

    /**
     * Shared by the value, average, listings and size charts, with separate error and empty flags.
     */
    data class BarChartData(
        val barDataSet: BarDataSet,
        val yAxisMaxValue: Float,
        val xAxisValueFormatter: ValueFormatter,
        val hasError: Boolean,
        val isEmpty: Boolean,
        val currencySymbol: String? = null
    )

    data class ConditionData(
        val pieDataSet: PieDataSet,
        val entryConditionTypes: List<ConditionType>,
        val isEmpty: Boolean,
        val hasError: Boolean
    )

    /**
     * Unlike the other payloads, it has no isEmpty flag, and its currency symbol has no default.
     */
    data class ColorData(
        val barDataSet: BarDataSet,
        val colors: List<Int>,
        val yAxisMaxValue: Float,
        val currencySymbol: String?,
        val xAxisValueFormatter: ValueFormatter,
        val hasError: Boolean
    )
}
