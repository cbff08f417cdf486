/*
 * Binds the sales summary card of the closet metrics list to a bar-and-line combined chart plus
 * its chips, prior-period switch, loading and error views. onBind wipes the chart, applies
 * typefaces and then, for summary data, wires listeners, sets visibility and loading state, and
 * hands off to updateChart. updateChart picks one of four metrics by the selected sort, draws the
 * current period as bars, and then lets setPeriodState settle errors, the legend and an optional
 * prior-period line laid over the same chart. User actions only go out through
 * interactionCallback; the holder changes no sort or switch state itself and waits for the next
 * bind.
 */
package com.dravador.ui.fragments.closetmetrics.viewholders

import android.view.MotionEvent

import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.github.mikephil.charting.components.LegendEntry
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.model.GradientColor
import com.dravador.app.R
import com.dravador.app.databinding.SalesSummaryItemBinding
import com.dravador.font.Fonts
import com.dravador.models.domains.Domain
import com.dravador.ui.fragments.closetmetrics.ClosetMetricsInteraction
import com.dravador.ui.fragments.closetmetrics.TimeWindow
import com.dravador.ui.fragments.closetmetrics.XYMarkerView
import com.dravador.ui.fragments.closetmetrics.datasources.SalesSort
import com.dravador.ui.fragments.closetmetrics.formatters.BrandsYAxisFormatter
import com.dravador.ui.fragments.closetmetrics.getTimeZone
import com.dravador.ui.fragments.closetmetrics.models.SalesSummaryWrapper
import com.dravador.utils.CurrencyUtils

import kotlin.math.min

/**
 * Holds no state of its own beyond the constructor values; everything shown comes from the wrapper
 * passed to onBind, and homeDomain is used only to label the time zone.
 */
class SalesSummaryViewHolder(
    private val binding: SalesSummaryItemBinding,
    private val interactionCallback: (ClosetMetricsInteraction) -> Unit,
    private val homeDomain: Domain,
    private val fonts: Fonts
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Runs on every bind, including recycled holders, so each step resets what a previous item may
     * have left on the chart and views.
     */
    fun onBind(data: SalesSummaryWrapper) {
        // Clears the chart highlight once the touch is released
        binding.root.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                binding.salesSummaryChart.highlightValue(null)
            }
            // Returning true marks each touch on the root as handled.
            true
        }
        // Drops the old chart data so a recycled holder never shows bars or lines from another
        // bind.
        binding.salesSummaryChart.clear()
        binding.eachDayStart.text = itemView.context.getString(R.string.each_day_start, homeDomain.getTimeZone())
        // Typefaces are set on each bind before any data is drawn.
        setupBaseChart()
        // Any wrapper type other than SummaryData leaves the chart cleared and the rest of the
        // views as they were.
        when (data) {
            is SalesSummaryWrapper.SummaryData -> {
                updateListeners(data)
                // An all-time window has no earlier period to compare with, so the prior-period
                // row is hidden.
                updatePriorPeriodView(visible = data.timeWindow != TimeWindow.ALL_TIME)
                updateLoadingState(isLoading = data.isLoading)
                updateChart(data)
            }
            else -> {}
        }
    }

    /**
     * The click lambdas capture this summaryData, so a switch toggle reports the data of the
     * latest bind; chip clicks only report the chosen sort.
     */
    fun updateListeners(summaryData: SalesSummaryWrapper.SummaryData) {
        binding.apply {
            priorPeriodSwitch.setOnClickListener {
                interactionCallback(ClosetMetricsInteraction.SalesPriorPeriodToggled(summaryData))
            }
            // Setting isChecked here does not fire the click listener above, so binding does not
            // emit a toggle event.
            priorPeriodSwitch.isChecked = summaryData.isPriorPeriodChecked
            salesChip.setOnClickListener {
                interactionCallback(ClosetMetricsInteraction.SalesSummaryChipSelected(SalesSort.SALES))
            }
            netEarningsChip.setOnClickListener {
                interactionCallback(ClosetMetricsInteraction.SalesSummaryChipSelected(SalesSort.NET_EARNINGS))
            }
            listingsSoldChip.setOnClickListener {
                interactionCallback(ClosetMetricsInteraction.SalesSummaryChipSelected(SalesSort.LISTINGS_SOLD))
            }
            ordersChip.setOnClickListener {
                interactionCallback(ClosetMetricsInteraction.SalesSummaryChipSelected(SalesSort.ORDERS))
            }
        }
    }

    fun updatePriorPeriodView(visible: Boolean) {
        binding.priorPeriodLayout.isGone = !visible
    }

    /**
     * Hides the error layout while loading but leaves it alone once loading ends, so
     * setPeriodState decides it afterwards; chips and the switch are disabled during loading so no
     * new selection is sent.
     */
    fun updateLoadingState(isLoading: Boolean) {
        binding.apply {
            if (isLoading) {
                errorLayout.isGone = true
            }
            chartLoadingContent.isVisible = isLoading
            priorPeriodSwitch.isEnabled = !isLoading
            chipGroup.children.forEach { chip ->
                chip.isEnabled = !isLoading
            }
        }
    }

    /**
     * A branch runs only when its current data is non-null and its sort is selected; if none
     * matches, nothing is drawn and no chip is checked here. The listings and orders branches pass
     * a null currency symbol, so the marker and y axis show plain counts.
     */
    fun updateChart(data: SalesSummaryWrapper.SummaryData) {
        when {
            data.currentSalesData != null && data.salesSort == SalesSort.SALES -> {
                binding.salesChip.isChecked = true
                // Touch is turned off for failed data so no marker can pop up over an error state.
                binding.salesSummaryChart.setTouchEnabled(!data.currentSalesData.hasError)
                setCurrentInventorySummaryChartData(
                    barDataSet = data.currentSalesData.barDataSet,
                    listingsSold = data.currentSalesData.listingsSold,
                    amountSold = data.currentSalesData.salesAmount,
                    yAxisMaxValue = data.currentSalesData.yAxisMaxValue,
                    valueFormatter = data.currentSalesData.xAxisValueFormatter,
                    currencySymbol = data.currentSalesData.currencySymbol,
                    legendEntry = data.currentSalesData.legendEntry
                )
                setPeriodState(
                    timeWindow = data.timeWindow,
                    hasCurrentError = data.currentSalesData.hasError,
                    hasPriorError = data.priorSalesData?.hasError ?: false,
                    isPriorPeriodChecked = data.isPriorPeriodChecked,
                    currentSummaryData = data.currentSalesData,
                    priorSummaryData = data.priorSalesData
                )
            }
            data.currentEarningsData != null && data.salesSort == SalesSort.NET_EARNINGS -> {
                binding.netEarningsChip.isChecked = true
                binding.salesSummaryChart.setTouchEnabled(!data.currentEarningsData.hasError)
                setCurrentInventorySummaryChartData(
                    barDataSet = data.currentEarningsData.barDataSet,
                    listingsSold = data.currentEarningsData.listingsSold,
                    amountSold = data.currentEarningsData.salesAmount,
                    yAxisMaxValue = data.currentEarningsData.yAxisMaxValue,
                    valueFormatter = data.currentEarningsData.xAxisValueFormatter,
                    currencySymbol = data.currentEarningsData.currencySymbol,
                    legendEntry = data.currentEarningsData.legendEntry
                )
                setPeriodState(
                    timeWindow = data.timeWindow,
                    hasCurrentError = data.currentEarningsData.hasError,
                    hasPriorError = data.priorEarningsData?.hasError ?: false,
                    isPriorPeriodChecked = data.isPriorPeriodChecked,
                    currentSummaryData = data.currentEarningsData,
                    priorSummaryData = data.priorEarningsData
                )
            }
            data.currentListingsData != null && data.salesSort == SalesSort.LISTINGS_SOLD -> {
                binding.listingsSoldChip.isChecked = true
                binding.salesSummaryChart.setTouchEnabled(!data.currentListingsData.hasError)
                setCurrentInventorySummaryChartData(
                    barDataSet = data.currentListingsData.barDataSet,
                    listingsSold = data.currentListingsData.listingsSold,
                    amountSold = data.currentListingsData.salesAmount,
                    yAxisMaxValue = data.currentListingsData.yAxisMaxValue,
                    valueFormatter = data.currentListingsData.xAxisValueFormatter,
                    currencySymbol = null,
                    legendEntry = data.currentListingsData.legendEntry
                )
                setPeriodState(
                    timeWindow = data.timeWindow,
                    hasCurrentError = data.currentListingsData.hasError,
                    hasPriorError = data.priorListingsData?.hasError ?: false,
                    isPriorPeriodChecked = data.isPriorPeriodChecked,
                    currentSummaryData = data.currentListingsData,
                    priorSummaryData = data.priorListingsData
                )
            }
            data.currentOrdersData != null && data.salesSort == SalesSort.ORDERS -> {
                binding.ordersChip.isChecked = true
                binding.salesSummaryChart.setTouchEnabled(!data.currentOrdersData.hasError)
                setCurrentInventorySummaryChartData(
                    barDataSet = data.currentOrdersData.barDataSet,
                    listingsSold = data.currentOrdersData.listingsSold,
                    amountSold = data.currentOrdersData.salesAmount,
                    yAxisMaxValue = data.currentOrdersData.yAxisMaxValue,
                    valueFormatter = data.currentOrdersData.xAxisValueFormatter,
                    currencySymbol = null,
                    legendEntry = data.currentOrdersData.legendEntry
                )
                setPeriodState(
                    timeWindow = data.timeWindow,
                    hasCurrentError = data.currentOrdersData.hasError,
                    hasPriorError = data.priorOrdersData?.hasError ?: false,
                    isPriorPeriodChecked = data.isPriorPeriodChecked,
                    currentSummaryData = data.currentOrdersData,
                    priorSummaryData = data.priorOrdersData
                )
            }
        }
    }

    /**
     * Works in a fixed order: current period first, then its error, then the prior period, so
     * prior-period settings win when the switch is on.
     */
    private fun setPeriodState(
        timeWindow: TimeWindow,
        hasCurrentError: Boolean,
        hasPriorError: Boolean,
        isPriorPeriodChecked: Boolean,
        currentSummaryData: SalesSummaryWrapper.BarChartData?,
        priorSummaryData: SalesSummaryWrapper.LineChartData?
    ) {
        // True when the chart already holds data; handleCurrentPeriod then only clears old line
        // values instead of redrawing the bars.
        val isDataLoaded = binding.salesSummaryChart.data != null
        handleCurrentPeriod(
            currentSummaryData = currentSummaryData,
            hasCurrentError = hasCurrentError,
            isDataLoaded = isDataLoaded
        )
        binding.errorLayout.isVisible = hasCurrentError
        if (hasCurrentError) {
            // On error the listings text is replaced, overwriting the count written while the bars
            // were drawn.
            binding.listingsCreatedTv.text =
                itemView.context.getString(R.string.failed_to_load)
        }

        if (isPriorPeriodChecked) {
            // With the switch on but an all-time window, no line is drawn, yet the error layout
            // still follows the prior error flag below.
            if (timeWindow != TimeWindow.ALL_TIME) {
                handlePriorPeriod(
                    priorSummaryData = priorSummaryData
                )
            }
            // When the prior switch is on, the prior period's error flag sets the final visibility
            // of the error layout, replacing the value set for the current period.
            binding.errorLayout.isVisible = hasPriorError
            // Without prior data any leftover highlight and its marker are removed.
            if (priorSummaryData == null) {
                binding.salesSummaryChart.highlightValue(null)
            }
        }
    }
    /**
     * With prior data the line is overlaid; with null the custom legend is dropped and the default
     * legend, built from the chart's data sets, is shown instead.
     */
    private fun handlePriorPeriod(
        priorSummaryData: SalesSummaryWrapper.LineChartData?,
    ) {
        priorSummaryData?.run {
            setPriorInventorySummaryChartData(
                lineDataSet = lineDataSet,
                yAxisMaxValue = yAxisMaxValue
            )
        } ?: run {
            binding.salesSummaryChart.apply {
                legend.resetCustom()
                notifyDataSetChanged()
                legend.isEnabled = true
                invalidate()
            }
        }
    }

    /**
     * Draws the bars only when the chart has no data yet; otherwise it keeps the bars and empties
     * any prior-period line so a switched-off comparison disappears.
     */
    private fun handleCurrentPeriod(
        currentSummaryData: SalesSummaryWrapper.BarChartData?,
        hasCurrentError: Boolean,
        isDataLoaded: Boolean,
    ) {
        currentSummaryData?.run {
            if (isDataLoaded) {
                if (binding.salesSummaryChart.lineData != null) {
                    binding.salesSummaryChart.lineData.clearValues()
                    binding.salesSummaryChart.invalidate()
                }
            } else {
                setCurrentInventorySummaryChartData(
                    barDataSet = barDataSet,
                    listingsSold = listingsSold,
                    amountSold = salesAmount,
                    yAxisMaxValue = yAxisMaxValue,
                    valueFormatter = xAxisValueFormatter,
                    currencySymbol = currencySymbol,
                    legendEntry = legendEntry
                )
            }
            // A null legend entry hides the legend entirely rather than showing an auto-built one.
            legendEntry?.run {
                setCustomLegend(this)
            } ?: kotlin.run {
                binding.salesSummaryChart.legend.isEnabled = false
            }
        }
        // Repeats the error and touch state so this method leaves the chart consistent even when
        // currentSummaryData is null.
        binding.errorLayout.isVisible = hasCurrentError
        binding.salesSummaryChart.setTouchEnabled(!hasCurrentError)
    }


    /**
     * Sets the marker, the y-axis formatter and the text views for one metric, then replaces the
     * chart data with a new CombinedData holding only these bars, so any earlier prior-period line
     * is dropped.
     */
    private fun setCurrentInventorySummaryChartData(
        barDataSet: BarDataSet,
        listingsSold: Int,
        amountSold: String,
        yAxisMaxValue: Float,
        valueFormatter: ValueFormatter,
        currencySymbol: String?,
        legendEntry: LegendEntry?,
    ) {
        binding.apply {
            val markerView = XYMarkerView(itemView.context, currencySymbol)
            markerView.chartView = salesSummaryChart
            salesSummaryChart.marker = markerView
            val yAxisValueFormatter = BrandsYAxisFormatter(currencySymbol)
            // One listing uses the singular string; any other count, e.g. 5, goes through
            // CurrencyUtils.getPriceAsFormattedString with a second argument of 0 before being
            // inserted into the plural string.
            listingsCreatedTv.text =
                if (listingsSold == 1) itemView.context.getString(R.string.listing_sold)
                else itemView.context.getString(R.string.amount_listings_sold,
                    CurrencyUtils.getPriceAsFormattedString(listingsSold.toBigDecimal(), 0)
                )
            totalSales.text = amountSold
            salesSummaryChart.apply {
                // Clears an old highlight before the data changes under it.
                highlightValue(null)
                legendEntry?.let {
                    setCustomLegend(it)
                } ?: kotlin.run {
                    legend.isEnabled = false
                }
                xAxis.valueFormatter = valueFormatter
                axisLeft.valueFormatter = yAxisValueFormatter
            }
            // A gradient whose start and end colours are the same, together with the plain colour,
            // keeps every bar in one flat green whichever colour the renderer reads.
            barDataSet.setDrawValues(false)
            val color = ContextCompat.getColor(itemView.context, R.color.light_green)
            barDataSet.gradientColors = listOf(
                GradientColor(color, color)
            )
            barDataSet.color = color
            // Bars are tied to the left axis, whose maximum is set from yAxisMaxValue below.
            barDataSet.axisDependency = YAxis.AxisDependency.LEFT
            val barData = BarData(listOf(barDataSet)).apply {
                // Bar width grows with the number of bars and is capped: 5 entries give 0.5, and 7
                // or more give 0.7.
                barWidth = min(entryCount / 10.0f, 0.7f)
            }
            // One label per bar; false means the library does not force that exact count.
            salesSummaryChart.xAxis.setLabelCount(barData.entryCount, false)

            val data = CombinedData().apply { setData(barData) }
            salesSummaryChart.apply {
                setData(data)
                axisLeft.axisMaximum = yAxisMaxValue
                // The padding keeps the edge bars fully visible: with xMin 0 and xMax 6 the axis
                // runs from -0.6 to 6.5, more than the 0.35 half-width of the widest bar.
                xAxis.axisMinimum = barData.xMin - 0.6f
                xAxis.axisMaximum = barData.xMax + 0.5f
                // Resets any zoom or pan left from earlier data before redrawing.
                fitScreen()
                notifyDataSetChanged()
                invalidate()
            }
        }
    }

    /**
     * Adds the prior period as a grey straight-segment line to the existing CombinedData, so the
     * bars already set stay in place; a new CombinedData is made only if the chart is empty.
     */
    private fun setPriorInventorySummaryChartData(
        lineDataSet: LineDataSet,
        yAxisMaxValue: Float
    ) {
        lineDataSet.color = ContextCompat.getColor(itemView.context, R.color.gray400)
        lineDataSet.mode = LineDataSet.Mode.LINEAR
        val lineData = LineData(lineDataSet)
        // Line points cannot be highlighted, so the marker only appears for bars.
        lineData.isHighlightEnabled = false
        val data = if (binding.salesSummaryChart.data != null) {
            binding.salesSummaryChart.data
        } else {
            CombinedData()
        }
        data.setData(lineData)
        binding.salesSummaryChart.apply {
            // The label is needed because inside apply the plain name data would resolve to the
            // local value, not to the chart's property.
            this@apply.data = data
            // The axis maximum is only raised: with bars at 100 and prior at 150 it becomes 150,
            // while a prior maximum of 80 leaves it at 100, so neither series is clipped.
            if (axisLeft.axisMaximum < yAxisMaxValue) {
                axisLeft.axisMaximum = yAxisMaxValue
            }
            // Dropping the custom entry lets the legend list both the bar and line data sets.
            legend.resetCustom()
            legend.isEnabled = true
            fitScreen()
            notifyDataSetChanged()
            invalidate()
        }
    }

    /**
     * Replaces the automatic legend with exactly one given entry and redraws at once.
     */
    private fun setCustomLegend(legendEntry: LegendEntry) {
        binding.salesSummaryChart.apply {
            legend.isEnabled = true
            legend.setCustom(listOf(legendEntry))
            notifyDataSetChanged()
            invalidate()
        }
    }

    private fun setupBaseChart() {
        binding.salesSummaryChart.apply {
            xAxis.typeface = fonts.quasimoda.semiBold
            axisLeft.typeface = fonts.quasimoda.semiBold
            legend.typeface = fonts.quasimoda.semiBold
        }
    }
}
