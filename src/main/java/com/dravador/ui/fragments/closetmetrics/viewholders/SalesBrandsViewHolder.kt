/*
 * Binds the brand sales row: a bar chart of brands plus three chips that choose whether the bars
 * show sales, average sale price or listings sold. onBind resets the chart, wires each chip to
 * report its sort through interactionCallback, and passes only the dataset matching the current
 * brandSort to updateChart. A chip tap never redraws the chart itself; a later rebind with a new
 * brandSort does. updateChart sets the marker and y-axis format for the sort, loads the bars and
 * shows the error layout when the data reports an error.
 */
package com.dravador.ui.fragments.closetmetrics.viewholders

import android.view.MotionEvent

import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.model.GradientColor
import com.dravador.app.databinding.SalesBrandsItemBinding
import com.dravador.font.Fonts
import com.dravador.resources.R
import com.dravador.ui.fragments.closetmetrics.ClosetMetricsInteraction
import com.dravador.ui.fragments.closetmetrics.PMBarChart
import com.dravador.ui.fragments.closetmetrics.XYMarkerView
import com.dravador.ui.fragments.closetmetrics.formatters.BrandsYAxisFormatter
import com.dravador.ui.fragments.closetmetrics.models.SalesBrandsWrapper

import kotlin.math.min

class SalesBrandsViewHolder(
    private val binding: SalesBrandsItemBinding,
    private val interactionCallback: (ClosetMetricsInteraction) -> Unit,
    private val fonts: Fonts,
) : RecyclerView.ViewHolder(binding.root) {

    fun onBind(data: SalesBrandsWrapper) {
        // Lifting a finger anywhere on the row clears the chart's highlight, so a marker opened by
        // a tap doesn't stay on screen; the listener returns true for every event.
        binding.root.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                binding.salesBrandChart.highlightValue(null)
            }

            true
        }
        // Clearing first means a recycled holder never shows the previous row's bars; with NoData,
        // or when the selected sort's dataset is null, the chart stays empty.
        binding.salesBrandChart.clear()
        setupBaseChart()

        when (data) {
            is SalesBrandsWrapper.NoData -> {
            }
            is SalesBrandsWrapper.BrandsData -> {
                binding.brandsSalesChip.setOnClickListener {
                    interactionCallback(
                        ClosetMetricsInteraction.BrandsSalesChipSelected(
                            SalesBrandSort.SALES
                        )
                    )
                }
                binding.brandsAverageSalesPriceChip.setOnClickListener {
                    interactionCallback(
                        ClosetMetricsInteraction.BrandsSalesChipSelected(
                            SalesBrandSort.AVERAGE
                        )
                    )
                }
                binding.brandsListingsSoldChip.setOnClickListener {
                    interactionCallback(
                        ClosetMetricsInteraction.BrandsSalesChipSelected(
                            SalesBrandSort.LISTINGS
                        )
                    )
                }

                handleLoading(data.isLoading)

                // Only the dataset for the current sort is drawn; for example brandSort AVERAGE
                // with averageData null leaves the chart cleared even if salesData is present.
                if (data.salesData != null && data.brandSort == SalesBrandSort.SALES) {
                    updateChart(chartData = data.salesData, brandSort = data.brandSort)
                } else if (data.averageData != null && data.brandSort == SalesBrandSort.AVERAGE) {
                    updateChart(chartData = data.averageData, brandSort = data.brandSort)
                } else if (data.listingsData != null && data.brandSort == SalesBrandSort.LISTINGS) {
                    updateChart(chartData = data.listingsData, brandSort = data.brandSort)
                }
            }
        }
    }

    fun updateChart(chartData: SalesBrandsWrapper.ChartData, brandSort: SalesBrandSort) {
        // Sales and average price are money, so the marker and left-axis labels get the currency
        // symbol; listings sold are counts and use the formatters without one.
        when (brandSort) {
            SalesBrandSort.SALES -> {
                val markerView = XYMarkerView(itemView.context, chartData.currencySymbol).apply {
                    chartView = binding.salesBrandChart
                }
                binding.salesBrandChart.marker = markerView
                binding.brandsSalesChip.isChecked = true
                binding.salesBrandChart.axisLeft.valueFormatter =
                    BrandsYAxisFormatter(chartData.currencySymbol)
            }
            SalesBrandSort.AVERAGE -> {
                val markerView = XYMarkerView(itemView.context, chartData.currencySymbol).apply {
                    chartView = binding.salesBrandChart
                }
                binding.salesBrandChart.marker = markerView
                binding.brandsAverageSalesPriceChip.isChecked = true
                binding.salesBrandChart.axisLeft.valueFormatter =
                    BrandsYAxisFormatter(chartData.currencySymbol)
            }
            SalesBrandSort.LISTINGS -> {
                val markerView = XYMarkerView(itemView.context).apply {
                    chartView = binding.salesBrandChart
                }
                binding.salesBrandChart.marker = markerView
                binding.brandsListingsSoldChip.isChecked = true
                binding.salesBrandChart.axisLeft.valueFormatter = BrandsYAxisFormatter()
            }
        }

        binding.salesBrandChart.apply {
            // Drop any highlight left from the previous dataset so the marker doesn't point at a
            // bar that may no longer exist.
            highlightValue(null)

            xAxis.valueFormatter = chartData.xAxisValueFormatter

            val barDataSet = chartData.barDataSet
            barDataSet.setDrawValues(false)
            val color = ContextCompat.getColor(itemView.context, R.color.light_green)
            // Start and end colors are equal, so the gradient renders as a solid light green,
            // matching the plain color set next.
            barDataSet.setGradientColors(listOf(GradientColor(color, color)))
            barDataSet.color = color
            barDataSet.axisDependency = YAxis.AxisDependency.LEFT

            val dataSets = listOf(chartData.barDataSet)
            val barData = BarData(dataSets)

            // keeps bars from growing too wide when there are few entries
            val barWidth = min(barData.entryCount / 10f, 0.7f)
            // For example 3 brands give a width of 0.3, while 10 or more give 1.0 or more, which
            // is capped at 0.7.
            barData.barWidth = barWidth
            xAxis.setLabelCount(13, false)

            data = barData
            axisLeft.axisMaximum = chartData.yAxisMaxValue
            fitScreen()
            // An errored chart ignores touches so no marker can be opened over it.
            setTouchEnabled(!chartData.hasError)
            notifyDataSetChanged()
            invalidate()
            // Limits the visible span to 12.5 x-units, so with more bars the chart scrolls; it
            // runs after data is assigned.
            setVisibleXRangeMaximum(12.5f)
        }

        binding.errorLayout.isVisible = chartData.hasError
    }

    fun handleLoading(isLoading: Boolean) {
        // While a sort is loading, all chips are disabled so another sort can't be requested until
        // the data arrives.
        binding.chartLoadingContent.isVisible = isLoading
        binding.chipGroup.children.forEach { it.isEnabled = !isLoading }
    }

    private fun setupBaseChart() {
        binding.salesBrandChart.apply {
            xAxis.typeface = fonts.quasimoda.semiBold
            axisLeft.typeface = fonts.quasimoda.semiBold
        }
    }
}
