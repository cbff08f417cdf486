/*
 * Binds one inventory summary card: a combined chart with current-period bars and an optional
 * prior-period line drawn over them. onBind clears the recycled chart and applies fonts and a
 * marker. It then wires the switch and time-window clicks back through the interaction callback,
 * draws the current bars, and passes to setPeriodState, which sets the error, legend and
 * prior-line state. The bar path and the line path share one CombinedData on the chart, so the
 * prior line is added to the bars already set, and the left axis maximum can only grow to fit it.
 */
package com.dravador.ui.fragments.closetmetrics.viewholders

import android.view.MotionEvent
import androidx.core.content.ContextCompat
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
import com.dravador.app.databinding.InventorySummaryItemBinding
import com.dravador.core.string.Format
import com.dravador.core.string.getString
import com.dravador.font.Fonts
import com.dravador.models.domains.Domain
import com.dravador.ui.fragments.closetmetrics.ClosetMetricsInteraction
import com.dravador.ui.fragments.closetmetrics.TimeWindow
import com.dravador.ui.fragments.closetmetrics.XYMarkerView
import com.dravador.ui.fragments.closetmetrics.getTimeZone
import com.dravador.ui.fragments.closetmetrics.models.InventorySummaryWrapper
import kotlin.math.min

class InventorySummaryViewHolder(
    private val binding: InventorySummaryItemBinding,
    private val interactionCallback: (ClosetMetricsInteraction) -> Unit,
    private val homeDomain: Domain,
    private val fonts: Fonts
) : RecyclerView.ViewHolder(binding.root) {

    fun onBind(data: InventorySummaryWrapper) {
        // Returning true makes the root consume every touch; lifting the finger removes any
        // highlighted value and its marker.
        binding.root.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                binding.inventorySummaryChart.highlightValue(null)
            }
            true
        }

        // View holders are reused, so clear() drops the previous item's data before anything is
        // drawn.
        binding.inventorySummaryChart.clear()
        binding.eachDayStart.text = itemView.context.getString(
            R.string.each_day_start, homeDomain.getTimeZone()
        )
        setupBaseChart()

        // For NoData, the chart is left empty after base setup and no click listeners are set.
        when (data) {
            is InventorySummaryWrapper.NoData -> return
            is InventorySummaryWrapper.SummaryData -> {
                updateListeners(data)
                updateTimeWindowViews(data.timeWindow)
                updateLoadingState(data.isLoading)
                binding.inventorySummaryChart.setTouchEnabled(!data.hasCurrentError)

                // The prior period is applied only when current data exists, so a prior series is
                // never drawn without bars.
                data.currentSummaryData?.let {
                    setCurrentInventorySummaryChartData(
                        it.barDataSet,
                        it.publishedListings,
                        it.publishedListingsLabel,
                        it.yAxisMaxValue,
                        it.valueFormatter,
                        it.legendEntry
                    )
                }
                // By this point the chart holds data if current data existed, so setPeriodState
                // does not redraw the bars.
                setPeriodState(
                    data.timeWindow,
                    data.hasCurrentError,
                    data.hasPriorError,
                    data.isPriorPeriodChecked && data.currentSummaryData != null,
                    data.currentSummaryData,
                    data.priorSummaryData
                )
            }
        }
    }

    fun updateListeners(summaryData: InventorySummaryWrapper.SummaryData) {
        // The listener captures this bind's summaryData, so the interaction carries the state
        // shown at bind time.
        binding.priorPeriodSwitch.setOnClickListener {
            interactionCallback.invoke(
                ClosetMetricsInteraction.PriorPeriodToggled(summaryData)
            )
        }
        // isChecked is set directly; an OnClickListener fires only on user clicks, so this does
        // not send PriorPeriodToggled.
        binding.priorPeriodSwitch.isChecked = summaryData.isPriorPeriodChecked
        binding.timeWindowLayout.setOnClickListener {
            interactionCallback.invoke(
                ClosetMetricsInteraction.TimeWindowSelected(summaryData)
            )
        }
    }

    fun updateTimeWindowViews(timeWindow: TimeWindow) {
        binding.timeWindowText.text = itemView.context.getString(timeWindow.text)
        // The prior-period option is hidden for ALL_TIME.
        binding.priorPeriodLayout.isVisible = timeWindow != TimeWindow.ALL_TIME
    }

    fun updateLoadingState(isLoading: Boolean) = binding.run {
        // Loading only hides the error. setPeriodState runs later in onBind and sets the error
        // visibility from the error flags.
        if (isLoading) {
            errorLayout.isVisible = false
        }
        chartLoadingContent.isVisible = isLoading
        priorPeriodSwitch.isEnabled = !isLoading
    }

    fun setPeriodState(
        timeWindow: TimeWindow,
        hasCurrentError: Boolean,
        hasPriorError: Boolean,
        isPriorPeriodChecked: Boolean,
        currentSummaryData: InventorySummaryWrapper.CurrentSummaryData?,
        priorSummaryData: InventorySummaryWrapper.PriorSummaryData?
    ) = binding.run {
        // If chart data is non-null, bars are already drawn, so handleCurrentPeriod only clears a
        // leftover prior line.
        handleCurrentPeriod(hasCurrentError, currentSummaryData, inventorySummaryChart.data != null)
        errorLayout.isVisible = hasCurrentError

        if (hasCurrentError) {
            listingsCreatedTv.text = itemView.context.getString(R.string.failed_to_load)
        }

        // When the prior period is on, the prior error flag decides the error layout's visibility
        // instead of the current one.
        if (isPriorPeriodChecked) {
            if (timeWindow != TimeWindow.ALL_TIME) {
                handlePriorPeriod(priorSummaryData)
            }

            errorLayout.isVisible = hasPriorError

            // With no prior data there is no line to point at, so any highlight is cleared.
            if (priorSummaryData == null) {
                inventorySummaryChart.highlightValue(null)
            }
        }
    }

    private fun setCurrentInventorySummaryChartData(
        dataSet: BarDataSet,
        publishedListings: String,
        publishedListingsLabel: Format,
        yAxisMaxValue: Float,
        valueFormatter: ValueFormatter,
        legendEntry: LegendEntry?
    ) = with(binding) {
        totalListings.text = publishedListings
        listingsCreatedTv.text = itemView.context.getString(publishedListingsLabel)
        // A kept highlight could point at entries of the replaced data, so it is cleared first.
        inventorySummaryChart.highlightValue(null)
        if (legendEntry != null) {
            setCustomLegend(legendEntry)
        } else {
            inventorySummaryChart.legend.isEnabled = false
        }
        inventorySummaryChart.xAxis.valueFormatter = valueFormatter

        with(dataSet) {
            // One solid color is used: the gradient starts and ends with the same blue.
            setDrawValues(false)

            val colorInt = ContextCompat.getColor(itemView.context, R.color.blue)
            setGradientColors(listOf(GradientColor(colorInt, colorInt)))
            color = colorInt

            axisDependency = YAxis.AxisDependency.LEFT
        }

        val barData = BarData(dataSet)
        // Bar width scales with the entry count and is capped at 0.7, e.g. 5 entries give 0.5,
        // while 7 or more give 0.7.
        barData.barWidth = min(barData.entryCount / 10.0f, .7f)
        binding.inventorySummaryChart.xAxis.setLabelCount(barData.entryCount, false)

        val combinedData = CombinedData()
        // A new CombinedData holds only bars, so any prior line from an earlier draw is dropped.
        combinedData.setData(barData)
        inventorySummaryChart.data = combinedData
        inventorySummaryChart.axisLeft.axisMaximum = yAxisMaxValue
        // The padding keeps the outer bars inside the axis, e.g. xMin 0 and xMax 6 give a range of
        // -0.6 to 6.5.
        inventorySummaryChart.xAxis.axisMinimum = barData.xMin - 0.6f
        inventorySummaryChart.xAxis.axisMaximum = barData.xMax + 0.5f
        // fitScreen resets any zoom or pan before the chart is refreshed and redrawn.
        inventorySummaryChart.fitScreen()
        inventorySummaryChart.notifyDataSetChanged()
        inventorySummaryChart.invalidate()
    }

    private fun setPriorInventorySummaryChartData(dataSet: LineDataSet, max: Float) {
        dataSet.color = ContextCompat.getColor(itemView.context, R.color.gray400)
        dataSet.mode = LineDataSet.Mode.LINEAR
        val lineData = LineData(dataSet)
        // The line cannot be highlighted, so taps select only bars.
        lineData.isHighlightEnabled = false

        // The existing CombinedData is reused so its bars stay, and setData(lineData) sets only
        // the line part.
        val combinedData =
            if (binding.inventorySummaryChart.data != null) binding.inventorySummaryChart.data
            else CombinedData()
        combinedData.setData(lineData)
        binding.inventorySummaryChart.data = combinedData

        // if prior period maximum is greater than set maximum in current period; reset the axis max
        if (binding.inventorySummaryChart.axisLeft.axisMaximum < max) {
            binding.inventorySummaryChart.axisLeft.axisMaximum = max
        }

        val inventorySummaryChart = binding.inventorySummaryChart
        // Dropping the custom legend lets the legend be built from the data sets, which now
        // include both bars and line.
        inventorySummaryChart.legend.resetCustom()
        inventorySummaryChart.legend.isEnabled = true
        inventorySummaryChart.fitScreen()
        inventorySummaryChart.notifyDataSetChanged()
        inventorySummaryChart.invalidate()
    }

    private fun handlePriorPeriod(priorSummaryData: InventorySummaryWrapper.PriorSummaryData?) {
        if (priorSummaryData != null) {
            setPriorInventorySummaryChartData(priorSummaryData.lineDataSet, priorSummaryData.yAxisMaxValue)
        } else {
            // With no prior data the legend still goes back to automatic, but no line is added.
            binding.inventorySummaryChart.apply {
                legend.resetCustom()
                notifyDataSetChanged()
                legend.isEnabled = true
                invalidate()
            }
        }
    }

    private fun handleCurrentPeriod(
        hasCurrentError: Boolean,
        currentSummaryData: InventorySummaryWrapper.CurrentSummaryData?,
        isDataLoaded: Boolean
    ) {
        currentSummaryData?.apply {
            // When bars are already loaded, only the line's values are cleared, which removes a
            // prior line from an earlier state.
            if (isDataLoaded) {
                if (binding.inventorySummaryChart.lineData != null) {
                    binding.inventorySummaryChart.lineData.clearValues()
                    binding.inventorySummaryChart.invalidate()
                }
            } else {
                setCurrentInventorySummaryChartData(
                    barDataSet, publishedListings, publishedListingsLabel, yAxisMaxValue, valueFormatter, legendEntry
                )
            }
            // The legend is set again here; when the prior period is on, handlePriorPeriod runs
            // after this and replaces the custom legend.
            val entry = this.legendEntry
            if (entry != null) {
                setCustomLegend(entry)
            } else {
                binding.inventorySummaryChart.legend.isEnabled = false
            }
        }
        binding.errorLayout.isVisible = hasCurrentError
        binding.inventorySummaryChart.setTouchEnabled(!hasCurrentError)
    }

    private fun setCustomLegend(legendEntry: LegendEntry) {
        with(binding.inventorySummaryChart) {
            legend.isEnabled = true
            legend.setCustom(listOf(legendEntry))
            notifyDataSetChanged()
            invalidate()
        }
    }

    private fun setupBaseChart() {
        // A new marker is created on each bind and attached to this chart, so highlighted values
        // show their marker here.
        val markerView = XYMarkerView(itemView.context)
        markerView.chartView = binding.inventorySummaryChart

        binding.inventorySummaryChart.apply {
            marker = markerView
            xAxis.typeface = fonts.quasimoda.semiBold
            axisLeft.typeface = fonts.quasimoda.semiBold
            legend.typeface = fonts.quasimoda.semiBold
        }
    }

}
