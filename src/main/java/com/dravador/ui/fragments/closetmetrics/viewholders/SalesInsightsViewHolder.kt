/*
 * Binds one sales-insights card in a closet-metrics list and draws either a bar chart or a
 * condition pie chart from a SalesInsightsWrapper. onBind clears the bar chart, reapplies its
 * fonts, and then, for InsightsData, wires the chips and category row, shows or hides the loading
 * overlay, and picks a renderer from insightsSort. Chip taps and category taps only report a
 * ClosetMetricsInteraction through the callback; the new state comes back through a later onBind.
 * The bar and pie charts and the empty-pie view share one slot, so each renderer sets all their
 * visibilities itself.
 */
package com.dravador.ui.fragments.closetmetrics.viewholders

import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.components.LegendEntry
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.model.GradientColor
import com.dravador.app.databinding.SalesInsightsItemBinding
import com.dravador.font.Fonts
import com.dravador.models.closetmetrics.inventory.ConditionType
import com.dravador.models.domains.Domain
import com.dravador.resources.R
import com.dravador.ui.fragments.closetmetrics.ClosetMetricsInteraction
import com.dravador.ui.fragments.closetmetrics.XYMarkerView
import com.dravador.ui.fragments.closetmetrics.datasources.SalesInsightsSort
import com.dravador.ui.fragments.closetmetrics.formatters.BrandsYAxisFormatter
import com.dravador.ui.fragments.closetmetrics.formatters.PieFormatter
import com.dravador.ui.fragments.closetmetrics.models.CategoryFilterInfo
import com.dravador.ui.fragments.closetmetrics.models.SalesInsightsWrapper
import kotlin.math.min

/**
 * homeDomain only decides whether the last condition type gets a legend entry, and fonts supplies
 * the typeface for the axes, pie values and legend.
 */
class SalesInsightsViewHolder(
  private val binding: SalesInsightsItemBinding,
  private val interactionCallback: (ClosetMetricsInteraction) -> Unit,
  private val fonts: Fonts,
  private val homeDomain: Domain
) : RecyclerView.ViewHolder(binding.root) {

  /**
   * Four colors, one per ConditionType. updateConditionChart picks them by condition type and
   * setLegend picks them by position, so the list's order and length matter to both.
   */
  private val colors = listOf(
    ContextCompat.getColor(itemView.context, R.color.light_green),
    ContextCompat.getColor(itemView.context, R.color.blue),
    ContextCompat.getColor(itemView.context, R.color.orange),
    ContextCompat.getColor(itemView.context, R.color.purple)
  )

  /**
   * Runs on every bind, so each listener and visibility is set again here rather than once in the
   * constructor.
   */
  fun onBind(data: SalesInsightsWrapper) {

    // Returning true consumes every touch that reaches the root, and lifting the finger clears the
    // marker highlight on the bar chart.
    binding.root.setOnTouchListener { _, motionEvent ->
      if (motionEvent.action == MotionEvent.ACTION_UP) {
        binding.salesInsightsChart.highlightValue(null)
      }
      true
    }

    // Clearing first means that for NoData, or when the selected sort has no matching data, the
    // bar chart stays empty.
    binding.salesInsightsChart.clear()
    setupBaseChart()

    when (data) {
      is SalesInsightsWrapper.NoData -> {
        // nothing to do
      }
      is SalesInsightsWrapper.InsightsData -> {

        // updateCategoryListener runs later and replaces the category click listener set here with
        // one that reads the same info.
        setListeners(data.categoryFilterInfo)

        handleCategoryChange(data.categoryFilterInfo)

        handleLoading(data.isLoading)

        updateCategoryListener(data.categoryFilterInfo)

        // A chart is drawn only when the selected sort's data is non-null. For example, a SIZE
        // sort with null sizeData leaves the card with no chart.
        if (data.salesData != null && data.insightsSort == SalesInsightsSort.SALES) {
          updateBarChart(data.salesData!!, data.insightsSort)
        } else if (data.averageData != null && data.insightsSort == SalesInsightsSort.AVERAGE) {
          updateBarChart(data.averageData!!, data.insightsSort)
        } else if (data.listingsData != null && data.insightsSort == SalesInsightsSort.LISTINGS) {
          updateBarChart(data.listingsData!!, data.insightsSort)
        } else if (
          data.conditionData != null && data.insightsSort == SalesInsightsSort.CONDITION
        ) {
          updateConditionChart(data.conditionData!!)
        } else if (data.sizeData != null && data.insightsSort == SalesInsightsSort.SIZE) {
          updateBarChart(data.sizeData!!, data.insightsSort)
        } else if (data.colorData != null && data.insightsSort == SalesInsightsSort.COLOR) {
          updateColorChart(data.colorData!!)
        }
      }
    }
  }

  /**
   * Draws sales, average, listings or size data as single-color green bars with a currency marker
   * and axis formatter. It throws for any other sort, so color and condition must go through their
   * own renderers.
   */
  fun updateBarChart(
    chartData: SalesInsightsWrapper.BarChartData,
    insightsSort: SalesInsightsSort
  ) {
    when (insightsSort) {
      SalesInsightsSort.SALES -> binding.listingsSalesChip.isChecked = true
      SalesInsightsSort.AVERAGE -> binding.listingsAverageSalePriceChip.isChecked = true
      SalesInsightsSort.LISTINGS -> binding.listingsSoldChip.isChecked = true
      SalesInsightsSort.SIZE -> binding.listingsSizeChip.isChecked = true
      else -> throw IllegalStateException("Invalid ListingsSort ${insightsSort.name}")
    }
    binding.salesInsightsChart.visibility = View.VISIBLE
    binding.salesInsightsPieChart.visibility = View.GONE
    binding.emptyPieView.visibility = View.GONE

    // The marker shows the tapped bar's value with the currency symbol and needs the chart view to
    // position itself.
    val mv = XYMarkerView(itemView.context, chartData.currencySymbol)
    mv.setChartView(binding.salesInsightsChart)
    binding.salesInsightsChart.marker = mv

    val yValueFormatter = BrandsYAxisFormatter(chartData.currencySymbol)
    binding.salesInsightsChart.apply {
      // Drops any highlight left over from the previous data so the marker doesn't point at a
      // stale bar.
      highlightValue(null)
      xAxis.valueFormatter = chartData.xAxisValueFormatter
      axisLeft.valueFormatter = yValueFormatter
    }

    chartData.barDataSet.apply {
      setDrawValues(false)
      val gradientColor = ContextCompat.getColor(itemView.context, R.color.light_green)
      // The bar color is set both as a gradient with equal start and end colors and as the plain
      // color, so the bars look the same either way.
      gradientColors = listOf(GradientColor(gradientColor, gradientColor))
      color = gradientColor
      axisDependency = YAxis.AxisDependency.LEFT
    }
    val entries = listOf(chartData.barDataSet)
    BarData(entries).apply barData@{

      // custom width for bars to not span whole chart
      barWidth = min(entryCount / 10f, 0.7f)

      binding.salesInsightsChart.apply {
        // At most 13 x labels are shown, and the labels are not forced to exactly that count.
        xAxis.setLabelCount(13, false)
        data = this@barData
        axisLeft.axisMaximum = chartData.yAxisMaxValue
        // fitScreen resets any zoom from earlier data before the visible range is limited.
        fitScreen()
        // When loading failed, touch is turned off so no marker or scrolling happens over the
        // error overlay.
        setTouchEnabled(!chartData.hasError)
        notifyDataSetChanged()
        invalidate()
        // Only about 12.5 x units are visible at once, so longer data scrolls. This runs after the
        // data is set because the visible range depends on the data.
        setVisibleXRangeMaximum(12.5f)
      }
    }

    val errorLayout = binding.errorLayout
    if (chartData.hasError) {
      errorLayout.visibility = View.VISIBLE
    } else {
      errorLayout.visibility = View.GONE
    }
  }

  /**
   * The category row is hidden when there are no facets or the department facet list is empty, so
   * a tap only fires when facets exist.
   */
  fun updateCategoryListener(facet: CategoryFilterInfo) {
    binding.categoryLayout.setOnClickListener {
      if (facet.facets != null) {
        interactionCallback.invoke(
          ClosetMetricsInteraction.SalesCategorySelected(
            facet.facets!!,
            facet
          )
        )
      }
    }

    val categoryLayout = binding.categoryLayout
    categoryLayout.visibility = if (facet.facets == null ||
      facet.facets?.departmentFacets?.isEmpty() == true
    ) {
      View.GONE
    } else {
      View.VISIBLE
    }
  }

  /**
   * Which extra chips appear depends on the filter level. A category shows size and color, a
   * department shows neither, and no filter shows only condition. The category branch wins when
   * both a category and a department are set.
   */
  fun handleCategoryChange(facet: CategoryFilterInfo) {
    when {
      facet.category != null -> {
        binding.listingsSizeChip.visibility = View.VISIBLE
        binding.listingsColorChip.visibility = View.VISIBLE
        binding.listingsConditionChip.visibility = View.GONE
      }
      facet.department != null -> {
        binding.listingsSizeChip.visibility = View.GONE
        binding.listingsColorChip.visibility = View.GONE
        binding.listingsConditionChip.visibility = View.GONE
      }
      else -> {
        binding.listingsSizeChip.visibility = View.GONE
        binding.listingsColorChip.visibility = View.GONE
        binding.listingsConditionChip.visibility = View.VISIBLE
      }
    }
    binding.categoryText.text = facet.display
  }

  /**
   * Works like updateBarChart, but each bar gets its own color from data.colors, with a gray
   * border so light colors stay visible.
   */
  fun updateColorChart(data: SalesInsightsWrapper.ColorData) {
    binding.salesInsightsChart.visibility = View.VISIBLE
    binding.salesInsightsPieChart.visibility = View.GONE
    binding.emptyPieView.visibility = View.GONE

    val mv = XYMarkerView(itemView.context, data.currencySymbol)
    mv.setChartView(binding.salesInsightsChart)
    binding.salesInsightsChart.marker = mv

    binding.listingsColorChip.isChecked = true
    val yValueFormatter = BrandsYAxisFormatter(data.currencySymbol)

    binding.salesInsightsChart.apply {
      highlightValue(null)
      xAxis.valueFormatter = data.xAxisValueFormatter
      axisLeft.valueFormatter = yValueFormatter
    }
    data.barDataSet.apply {
      setBarBorderColor(ContextCompat.getColor(itemView.context, R.color.gray200))
      setDrawValues(false)
      setGradientColors(data.colors.map { GradientColor(it, it) })
      // Here colors is the data set's property inside apply, not the holder's condition colors.
      colors = data.colors
      axisDependency = YAxis.AxisDependency.LEFT
    }
    // inside the chart block the parameter shadows the chart's own data property, so the chart's
    // data is set with setData and the values it needs are copied out first
    val yAxisMaxValue = data.yAxisMaxValue
    val hasError = data.hasError
    val entries = listOf(data.barDataSet)
    BarData(entries).apply barData@{

      // custom width for bars to not span whole chart
      barWidth = min(entryCount / 10f, 0.7f)

      binding.salesInsightsChart.apply {
        xAxis.setLabelCount(13, false)
        setData(this@barData)
        // Uses the local copies taken above, because data inside this block is the chart's own
        // property.
        axisLeft.axisMaximum = yAxisMaxValue
        fitScreen()
        setTouchEnabled(!hasError)
        notifyDataSetChanged()
        invalidate()
        setVisibleXRangeMaximum(12.5f)
      }
    }
    val errorLayout = binding.errorLayout
    if (data.hasError) {
      errorLayout.visibility = View.VISIBLE
    } else {
      errorLayout.visibility = View.GONE
    }
  }

  /**
   * Draws condition data as a pie chart, or an empty or failed message over it. The bar chart and
   * its error overlay are hidden here because this view has its own empty view for errors.
   */
  fun updateConditionChart(data: SalesInsightsWrapper.ConditionData) {
    binding.salesInsightsChart.visibility = View.GONE
    binding.errorLayout.visibility = View.GONE
    binding.salesInsightsPieChart.apply { visibility = View.VISIBLE }
    binding.listingsConditionChip.isChecked = true

    // Slice i gets the color for entryConditionTypes[i], so that list is expected to line up with
    // the pie entries. The same colors are reused for the value text.
    val legendColors = data.entryConditionTypes.map {
      when (it) {
        ConditionType.NOT_NWT -> colors[0]
        ConditionType.NWT -> colors[1]
        ConditionType.BOUTIQUE -> colors[2]
        ConditionType.WHOLESALE -> colors[3]
      }
    }

    data.pieDataSet.apply {
      this.colors = legendColors

      // Value lines start halfway into the slice, and the long first segment plus the short second
      // one, with variable length, carry the labels outside the slices.
      valueLinePart1OffsetPercentage = 50f
      valueLinePart1Length = 0.8f
      valueLinePart2Length = 0.2f
      isValueLineVariableLength = true
      valueFormatter = PieFormatter(data.currencySymbol)
      yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE // enable value positions
      xValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE // enable value positions
      isUsingSliceColorAsValueLineColor = true // enable value lines color
    }

    val pieData = PieData(data.pieDataSet).apply {
      setValueTextSize(12f) // Set the text size of values on the PieChart
      setValueTextColors(legendColors) // Set the text color of values on the PieChart
      setValueTypeface(fonts.quasimoda.semiBold)
    }

    val emptyPieView = binding.emptyPieView
    // show the empty view when there is no data or loading failed
    if (data.isEmpty || data.hasError) {
      emptyPieView.visibility = View.VISIBLE
    } else {
      emptyPieView.visibility = View.GONE
    }

    // This reads the visibility just set above, so the message text is only updated when the empty
    // view is shown. A load error takes precedence over the no-data text.
    if (binding.emptyPieView.visibility == View.VISIBLE) {
      binding.emptyPieText.text = if (data.hasError) {
        itemView.context.getString(R.string.failed_to_load_graph)
      } else {
        itemView.context.getString(R.string.no_data_available)
      }
    }

    binding.salesInsightsPieChart.apply {
      this.data = pieData
      legend.typeface = fonts.quasimoda.semiBold
      // The legend is built from fixed condition types, not from the slices present, so every type
      // is listed even when its slice is absent.
      setLegend()

      notifyDataSetChanged()
      invalidate()
    }
  }

  /**
   * While loading, the overlay is shown and every chip in the group is disabled, so no new sort
   * can be requested until the data arrives.
   */
  fun handleLoading(isLoading: Boolean) {
    val chartLoading = binding.chartLoadingContent
    if (isLoading) {
      chartLoading.visibility = View.VISIBLE
    } else {
      chartLoading.visibility = View.GONE
    }

    val chipGroup = binding.chipGroup
    for (chip in chipGroup.children) {
      chip.isEnabled = !isLoading
    }
  }

  /**
   * Each chip only reports its sort. The checked state is set by the renderers when the matching
   * data is bound.
   */
  private fun setListeners(categoryFilterInfo: CategoryFilterInfo) {
    binding.listingsSalesChip.setOnClickListener {
      interactionCallback.invoke(
        ClosetMetricsInteraction.SalesInsightsChipSelected(
          SalesInsightsSort.SALES
        )
      )
    }

    binding.listingsAverageSalePriceChip.setOnClickListener {
      interactionCallback.invoke(
        ClosetMetricsInteraction.SalesInsightsChipSelected(
          SalesInsightsSort.AVERAGE
        )
      )
    }

    binding.listingsSoldChip.setOnClickListener {
      interactionCallback.invoke(
        ClosetMetricsInteraction.SalesInsightsChipSelected(
          SalesInsightsSort.LISTINGS
        )
      )
    }

    binding.listingsColorChip.setOnClickListener {
      interactionCallback.invoke(
        ClosetMetricsInteraction.SalesInsightsChipSelected(
          SalesInsightsSort.COLOR
        )
      )
    }

    binding.listingsSizeChip.setOnClickListener {
      interactionCallback.invoke(
        ClosetMetricsInteraction.SalesInsightsChipSelected(
          SalesInsightsSort.SIZE
        )
      )
    }

    binding.listingsConditionChip.setOnClickListener {
      interactionCallback.invoke(
        ClosetMetricsInteraction.SalesInsightsChipSelected(
          SalesInsightsSort.CONDITION
        )
      )
    }

    binding.categoryLayout.setOnClickListener {
      if (categoryFilterInfo.facets != null) {
        interactionCallback.invoke(
          ClosetMetricsInteraction.SalesCategorySelected(
            categoryFilterInfo.facets!!,
            categoryFilterInfo
          )
        )
      }
    }
  }

  /**
   * Pairs colors[index] with the ConditionType at the same position in values(), so the enum order
   * and the color order must agree.
   */
  private fun setLegend() {
    val values = ConditionType.values()
    val legendEntries = ArrayList<LegendEntry>()
    colors.forEachIndexed { index, color ->
      // the last condition type is only listed for the "us" domain
      val shouldProcess = index < colors.size - 1 || (homeDomain.name == "us")

      if (shouldProcess) {
        val legendEntry = LegendEntry()
        legendEntry.formColor = color
        legendEntry.label = values[index].display
        legendEntries.add(legendEntry)
      }
    }
    binding.salesInsightsPieChart.legend.setCustom(legendEntries)
  }

  /**
   * Called after clear on each bind so the axis typefaces are always applied before any data is
   * drawn.
   */
  private fun setupBaseChart() {
    binding.salesInsightsChart.apply {
      xAxis.typeface = fonts.quasimoda.semiBold
      axisLeft.typeface = fonts.quasimoda.semiBold
    }
  }
}
