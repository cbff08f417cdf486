/*
 * Holds the state of the order sales metrics section as a subtype of ClosetMetricsWrapper: either
 * NoData, or OrdersData with the chosen chip, time window, a loading flag and up to three optional
 * pie charts.
 */
package com.dravador.ui.fragments.closetmetrics.models

import com.github.mikephil.charting.data.PieDataSet
import com.dravador.models.closetmetrics.sales.OrderType
import com.dravador.ui.fragments.closetmetrics.TimeWindow
import com.dravador.ui.fragments.closetmetrics.datasources.OrdersChip

sealed class SalesOrdersWrapper : ClosetMetricsWrapper() {

    object NoData : SalesOrdersWrapper()

    data class OrdersData(
            val isLoading: Boolean,
            val ordersChip: OrdersChip,
            val timeWindow: TimeWindow,
            val salesData: PieChartData? = null,
            val listingsData: PieChartData? = null,
            val ordersData: PieChartData? = null
    ) : SalesOrdersWrapper()

    /**
     * Bundles one pie chart's data set with its entries' order types, its own empty and error
     * flags, and a currency symbol that defaults to null.
     */
    data class PieChartData(
        val pieDataSet: PieDataSet,
        val entryOrderTypes: List<OrderType>,
        val hasError: Boolean,
        val isEmpty: Boolean,
        val currencySymbol: String? = null
    )
}
