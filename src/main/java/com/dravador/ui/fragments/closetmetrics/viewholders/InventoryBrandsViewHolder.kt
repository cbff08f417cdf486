/*
 * Draws the inventory brands bar chart card in a RecyclerView list and passes sort-chip taps to
 * the caller through interactionCallback. Each onBind clears the chart and reapplies fonts. For
 * BrandsData it shows or hides the loading overlay, wires the three chips, and calls updateChart
 * only when the wrapper holds data for its selected sort. updateChart picks the marker, checked
 * chip and axis formatter for the sort, styles the single bar data set, and toggles the error
 * layout.
 */
package com.dravador.ui.fragments.closetmetrics.viewholders

import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.model.GradientColor
import com.dravador.app.R
import com.dravador.app.databinding.InventoryBrandsItemBinding
import com.dravador.font.Fonts
import com.dravador.ui.fragments.closetmetrics.ClosetMetricsInteraction
import com.dravador.ui.fragments.closetmetrics.PMBarChart
import com.dravador.ui.fragments.closetmetrics.XYMarkerView
import com.dravador.ui.fragments.closetmetrics.formatters.BrandsYAxisFormatter
import com.dravador.ui.fragments.closetmetrics.models.InventoryBrandsWrapper
import kotlin.math.min

class InventoryBrandsViewHolder(
    private val binding: InventoryBrandsItemBinding,
    private val interactionCallback: (ClosetMetricsInteraction) -> Unit,
    private val fonts: Fonts
) : RecyclerView.ViewHolder(binding.root) {

    fun onBind(data: InventoryBrandsWrapper) {
        val brandChart: PMBarChart = binding.inventoryBrandChart
        // The listener returns true, so the root consumes every touch it receives; lifting a
        // finger clears any highlighted bar and its marker.
        binding.root.setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                brandChart.highlightValue(null)
            }

            return@setOnTouchListener true
        }

        // Clearing first removes bars left by the item this recycled holder showed before, so a
        // sort without data shows an empty chart, not stale bars.
        brandChart.clear()

        setupBaseChart()

        when (data) {
            is InventoryBrandsWrapper.NoData -> {

            }
            is InventoryBrandsWrapper.BrandsData -> {
                handleLoading(data.isLoading)

                binding.brandsValueChip.setOnClickListener {
                    interactionCallback(ClosetMetricsInteraction.BrandsChipSelected(
                        brandSort = InventoryBrandSort.VALUE))
                }
                binding.brandsAverageItemPriceChip.setOnClickListener {
                    interactionCallback(ClosetMetricsInteraction.BrandsChipSelected(
                        brandSort = InventoryBrandSort.AVERAGE))
                }
                binding.brandsAvailableListingsChip.setOnClickListener {
                    interactionCallback(ClosetMetricsInteraction.BrandsChipSelected(
                        brandSort = InventoryBrandSort.LISTINGS))
                }

                // Only draw the chart when data for the selected sort is present
                if (data.valueData != null && data.brandSort == InventoryBrandSort.VALUE) {
                    updateChart(data.valueData, data.brandSort)
                } else if (data.averageData != null && data.brandSort == InventoryBrandSort.AVERAGE) {
                    updateChart(data.averageData, data.brandSort)
                } else if (data.listingsData != null && data.brandSort == InventoryBrandSort.LISTINGS) {
                    updateChart(data.listingsData, data.brandSort)
                }
            }
        }
    }

    /**
     * While loading, the overlay is visible and every chip in the group is disabled so no other
     * sort can be picked; afterwards the overlay is gone and the chips are enabled again.
     */
    fun handleLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.chartLoadingContent.visibility = View.VISIBLE
        } else {
            binding.chartLoadingContent.visibility = View.GONE
        }

        binding.chipGroup.children.forEach {
            it.isEnabled = isLoading.not()
        }

    }

    fun updateChart(chartData: InventoryBrandsWrapper.ChartData, brandSort: InventoryBrandSort) {

        // Value and average sorts format the marker and left axis with the currency symbol, while
        // listing counts use both without one. Checking the matching chip keeps the chip group in
        // step with the sort being drawn.
        when (brandSort) {
            InventoryBrandSort.VALUE -> {
                val mv = XYMarkerView(itemView.context, chartData.currencySymbol)
                mv.chartView = binding.inventoryBrandChart
                binding.inventoryBrandChart.marker = mv
                binding.brandsValueChip.isChecked = true
                binding.inventoryBrandChart.axisLeft.valueFormatter = BrandsYAxisFormatter(chartData.currencySymbol)

            }

            InventoryBrandSort.AVERAGE -> {
                val mv = XYMarkerView(itemView.context, chartData.currencySymbol)
                mv.chartView = binding.inventoryBrandChart
                binding.inventoryBrandChart.marker = mv
                binding.brandsAverageItemPriceChip.isChecked = true
                binding.inventoryBrandChart.axisLeft.valueFormatter = BrandsYAxisFormatter(chartData.currencySymbol)
            }

            InventoryBrandSort.LISTINGS -> {
                val mv = XYMarkerView(itemView.context)
                mv.chartView = binding.inventoryBrandChart
                binding.inventoryBrandChart.marker = mv
                binding.brandsAvailableListingsChip.isChecked = true
                binding.inventoryBrandChart.axisLeft.valueFormatter = BrandsYAxisFormatter()
            }
        }

        // Drops any highlight left from earlier data so an old marker is not drawn over the new
        // bars.
        binding.inventoryBrandChart.highlightValue(null)

        binding.inventoryBrandChart.xAxis.valueFormatter = chartData.xAxisValueFormatter

        val barData = chartData.barDataSet

        barData.setDrawValues(false)

        val colorInt = ContextCompat.getColor(itemView.context, R.color.blue)
        // A gradient whose two ends share one color gives the same flat blue as the plain color
        // set below.
        val gradients = listOf(GradientColor(colorInt, colorInt))
        barData.gradientColors = gradients
        barData.color = colorInt
        barData.axisDependency = YAxis.AxisDependency.LEFT

        val dataSets: MutableList<IBarDataSet> = ArrayList()

        dataSets.add(chartData.barDataSet)

        val barChartData = BarData(dataSets)
        // Bar width grows with the entry count and is capped at 0.7 x units. For example, 5 brands
        // give 0.5, while 10 or more give 1.0 or more, which is cut to 0.7.
        val width = barChartData.entryCount / 10f
        barChartData.barWidth = min(width, 0.7f)

        binding.inventoryBrandChart.xAxis.setLabelCount(13, false)
        binding.inventoryBrandChart.data = barChartData
        binding.inventoryBrandChart.axisLeft.axisMaximum = chartData.yAxisMaxValue
        // Resets zoom or pan left from earlier data before the new y maximum and visible range
        // apply.
        binding.inventoryBrandChart.fitScreen()

        // When the data has an error, touch is turned off so bars cannot be highlighted, and the
        // error layout is shown.
        binding.inventoryBrandChart.setTouchEnabled(chartData.hasError.not())
        binding.inventoryBrandChart.notifyDataSetChanged()
        binding.inventoryBrandChart.invalidate()
        // Limits the view to 12.5 x units, so longer brand lists scroll sideways instead of
        // squeezing every bar in.
        binding.inventoryBrandChart.setVisibleXRangeMaximum(12.5f)

        if (chartData.hasError) {
            binding.errorLayout.visibility = View.VISIBLE
        } else {
            binding.errorLayout.visibility = View.GONE
        }
    }

    /**
     * Sets both axis label fonts to the semi-bold typeface; it runs on every bind, right after
     * clear().
     */
    private fun setupBaseChart() {
        binding.inventoryBrandChart.xAxis.typeface = fonts.quasimoda.semiBold
        binding.inventoryBrandChart.axisLeft.typeface = fonts.quasimoda.semiBold
    }
}
