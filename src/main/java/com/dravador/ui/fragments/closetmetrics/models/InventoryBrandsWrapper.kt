/*
 * Models the states of an inventory-brands metrics section as a sealed hierarchy: either brand
 * data with a loading flag, a sort choice and up to three optional charts, or a field-less no-data
 * state.
 */
package com.dravador.ui.fragments.closetmetrics.models

import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.dravador.ui.fragments.closetmetrics.viewholders.InventoryBrandSort

sealed class InventoryBrandsWrapper : ClosetMetricsWrapper() {
    /**
     * The three chart slots default to null and are independent of isLoading, so a value may carry
     * any mix of filled and empty charts.
     */
    data class BrandsData(
        val isLoading: Boolean,
        val brandSort: InventoryBrandSort,
        val valueData: ChartData? = null,
        val averageData: ChartData? = null,
        val listingsData: ChartData? = null,
    ) : InventoryBrandsWrapper()

    /**
     * isEmpty and hasError are stored flags set by whoever builds the value, not derived from
     * barDataSet.
     */
    data class ChartData(
        val barDataSet: BarDataSet,
        val yAxisMaxValue: Float,
        val currencySymbol: String?,
        val xAxisValueFormatter: ValueFormatter,
        val isEmpty: Boolean,
        val hasError: Boolean,
    )

    object NoData : InventoryBrandsWrapper()
}
