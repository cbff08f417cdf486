/*
 * Binds the orders row: a pie chart splitting results by order type, with chips for sales,
 * listings sold and orders. onBind clears the chart, wires each chip to report its choice through
 * interactionCallback, disables chips while loading, and hands only the dataset matching the
 * selected chip to updateChart. updateChart colors each slice by its order type, styles labels
 * outside the slices, installs a fixed four-entry legend and overlays an empty or error message
 * when needed.
 */
package com.dravador.ui.fragments.closetmetrics.viewholders

import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.github.mikephil.charting.components.LegendEntry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.dravador.app.databinding.SalesOrderItemBinding
import com.dravador.font.Fonts
import com.dravador.models.closetmetrics.sales.OrderType
import com.dravador.resources.R
import com.dravador.ui.fragments.closetmetrics.ClosetMetricsInteraction
import com.dravador.ui.fragments.closetmetrics.PMPieChart
import com.dravador.ui.fragments.closetmetrics.datasources.OrdersChip
import com.dravador.ui.fragments.closetmetrics.formatters.PieFormatter
import com.dravador.ui.fragments.closetmetrics.models.SalesOrdersWrapper

class SalesOrdersViewHolder(
    private val binding: SalesOrderItemBinding,
    private val interactionCallback: (ClosetMetricsInteraction) -> Unit,
    private val fonts: Fonts,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Resolved once per holder; each color's index is its order type's slot, used both by
     * updateChart's slice mapping and by setLegend's positional pairing with OrderType.values().
     */
    private val colors = arrayOf(
        ContextCompat.getColor(
            itemView.context,
            R.color.light_green
        ),
        ContextCompat.getColor(
            itemView.context,
            R.color.blue
        ),
        ContextCompat.getColor(
            itemView.context,
            R.color.orange
        ),
        ContextCompat.getColor(
            itemView.context,
            R.color.purple
        ),
    ).asList()

    fun onBind(data: SalesOrdersWrapper) {
        binding.salesPieChart.clear()

        when (data) {
            is SalesOrdersWrapper.NoData -> {
            }
            is SalesOrdersWrapper.OrdersData -> {
                binding.orderSalesChip.setOnClickListener {
                    interactionCallback(
                        ClosetMetricsInteraction.SalesOrdersChipSelected(OrdersChip.SALES)
                    )
                }
                binding.orderlistingsSoldChip.setOnClickListener {
                    interactionCallback(
                        ClosetMetricsInteraction.SalesOrdersChipSelected(OrdersChip.LISTINGS_SOLD)
                    )
                }
                binding.ordersChip.setOnClickListener {
                    interactionCallback(
                        ClosetMetricsInteraction.SalesOrdersChipSelected(OrdersChip.ORDERS)
                    )
                }

                handleLoading(data.isLoading)

                // A null dataset for the selected chip leaves the pie cleared, for example
                // ordersChip ORDERS with ordersData null.
                if (data.salesData != null && data.ordersChip == OrdersChip.SALES) {
                    updateChart(data = data.salesData, chip = data.ordersChip)
                } else if (data.listingsData != null && data.ordersChip == OrdersChip.LISTINGS_SOLD) {
                    updateChart(data = data.listingsData, chip = data.ordersChip)
                } else if (data.ordersData != null && data.ordersChip == OrdersChip.ORDERS) {
                    updateChart(data = data.ordersData, chip = data.ordersChip)
                }
            }
        }
    }

    fun updateChart(data: SalesOrdersWrapper.PieChartData, chip: OrdersChip) {
        when (chip) {
            OrdersChip.SALES -> {
                binding.orderSalesChip.isChecked = true
            }
            OrdersChip.LISTINGS_SOLD -> {
                binding.orderlistingsSoldChip.isChecked = true
            }
            OrdersChip.ORDERS -> {
                binding.ordersChip.isChecked = true
            }
        }

        // One color per slice, so entryOrderTypes must list order types in the same order as the
        // data set's entries; the same list colors the value text so each label matches its slice.
        val chartColors = data.entryOrderTypes.map {
            when (it) {
                OrderType.OFFER -> colors[0]
                OrderType.BUY_NOW -> colors[1]
                OrderType.BUNDLE_OFFER -> colors[2]
                OrderType.BUNDLE_BUY_NOW -> colors[3]
            }
        }

        val pieDataSet = data.pieDataSet.apply {
            setColors(chartColors)
            setValueLinePart1OffsetPercentage(50f)
            setValueLinePart1Length(.8f)
            setValueLinePart2Length(.2f)
            valueFormatter = PieFormatter(data.currencySymbol)
            // Both the value and entry labels sit outside their slices, joined by lines drawn in
            // the slice's color.
            yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
            xValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
            setUsingSliceColorAsValueLineColor(true)
        }

        val pieData = PieData(data.pieDataSet).apply {
            setValueTextSize(12f)
            setValueTextColors(chartColors)
            setValueTypeface(fonts.quasimoda.semiBold)
        }

        binding.salesPieChart.apply {
            this.data = pieData
            legend.typeface = fonts.quasimoda.semiBold
            // The custom legend lists all four order types even when some have no slices.
            setLegend()
            notifyDataSetChanged()
            invalidate()
        }

        // The overlay covers both the empty and the error case; when both flags are true, the
        // error text wins.
        binding.emptyPieView.isVisible = data.isEmpty || data.hasError
        if (binding.emptyPieView.isVisible) {
            binding.emptyPieText.text = if (data.hasError) {
                itemView.context.getString(R.string.failed_to_load)
            } else {
                itemView.context.getString(R.string.no_data_available)
            }
        }
    }

    fun setLegend() {
        val labels = OrderType.values()
        // Pairs colors and order types by position, so the legend only matches the slices if
        // updateChart's color indices follow the OrderType.values() order.
        val entries = colors.mapIndexed { index, color ->
            LegendEntry().apply {
                formColor = color
                label = labels[index].display
            }
        }

        binding.salesPieChart.legend.setCustom(entries)
    }

    fun handleLoading(isLoading: Boolean) {
        // While loading, chips are disabled so no other chip can be selected before the data
        // arrives.
        binding.chartLoadingContent.isVisible = isLoading
        binding.chipGroup.children.forEach { it.isEnabled = !isLoading }
    }
}
