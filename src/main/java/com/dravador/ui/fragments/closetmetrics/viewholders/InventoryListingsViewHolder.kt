/*
 * Renders the inventory section of closet metrics: a row of sort chips, a category selector and
 * either a bar chart or a condition pie chart. onBind clears the bar chart and reapplies its
 * fonts. For ListingsData it then toggles the loading overlay, wires clicks to
 * interactionCallback, sets which chips are visible from the chosen category, and draws the data
 * set that matches the selected sort. Chip clicks only report a selection, and the matching chip
 * is checked when its chart is drawn. Bar sorts show the bar chart and hide the pie, CONDITION
 * does the reverse, and the pie gets a custom legend.
 */
package com.dravador.ui.fragments.closetmetrics.viewholders

import android.view.MotionEvent
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.components.LegendEntry
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.model.GradientColor
import com.dravador.app.databinding.InventoryListingsItemBinding
import com.dravador.font.Fonts
import com.dravador.models.closetmetrics.inventory.ConditionType
import com.dravador.models.domains.Domain
import com.dravador.resources.R
import com.dravador.ui.fragments.closetmetrics.ClosetMetricsInteraction
import com.dravador.ui.fragments.closetmetrics.XYMarkerView
import com.dravador.ui.fragments.closetmetrics.formatters.BrandsYAxisFormatter
import com.dravador.ui.fragments.closetmetrics.formatters.PieFormatter
import com.dravador.ui.fragments.closetmetrics.models.CategoryFilterInfo
import com.dravador.ui.fragments.closetmetrics.models.InventoryListingsWrapper

/**
 * Keeps one binding for its whole life; every user action goes out through interactionCallback,
 * and homeDomain only affects which pie legend entries appear.
 */
class InventoryListingsViewHolder(
    private val binding: InventoryListingsItemBinding,
    private val interactionCallback: (ClosetMetricsInteraction) -> Unit,
    private val fonts: Fonts,
    private val homeDomain: Domain
) : RecyclerView.ViewHolder(binding.root){

    /**
     * Palette for condition slices, in the order the when in updateConditionChart uses. setLegend
     * labels entry i with ConditionType.values()[i], so legend colors only match slices if the
     * enum declares its values in that same order.
     */
    private val colors = listOf(
        ContextCompat.getColor(itemView.context, R.color.light_green),
        ContextCompat.getColor(itemView.context, R.color.blue),
        ContextCompat.getColor(itemView.context, R.color.orange),
        ContextCompat.getColor(itemView.context, R.color.purple)
    )

    /**
     * For NoData only the chart reset runs, so the chips, loading overlay, error layout and
     * category row keep whatever a previous bind left on this recycled view.
     */
    fun onBind(data: InventoryListingsWrapper) {
        with(binding) {
            root.setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_UP -> {
                        inventoryListingsChart.highlightValue(null)
                    }
                }
                // Consumes every touch event; lifting the finger clears the chart highlight
                true
            }
            // clear() drops the previous bind's entries before any update function installs new
            // data.
            inventoryListingsChart.clear()
            setupBaseChart()

            when (data) {
                InventoryListingsWrapper.NoData -> Unit
                is InventoryListingsWrapper.ListingsData -> {
                    handleLoading(data.isLoading)

                    setListeners(data.categoryFilterInfo)

                    handleCategoryChange(data.categoryFilterInfo)

                    // Runs after setListeners and replaces its categoryLayout listener with an
                    // equivalent one, then decides whether the category row is shown at all.
                    updateCategoryListener(data.categoryFilterInfo)

                    // A sort is drawn only when its data is non-null; for example, SIZE with
                    // sizeData null matches no branch, leaving the cleared bar chart and the pie
                    // visibility untouched.
                    when {
                        data.valueData != null && data.listingsSort == InventoryListingsSort.VALUE -> updateBarChart(data.valueData, data.listingsSort)
                        data.averageData != null && data.listingsSort == InventoryListingsSort.AVERAGE -> updateBarChart(data.averageData, data.listingsSort)
                        data.listingsData != null && data.listingsSort == InventoryListingsSort.LISTINGS -> updateBarChart(data.listingsData, data.listingsSort)
                        data.conditionData != null && data.listingsSort == InventoryListingsSort.CONDITION -> updateConditionChart(data.conditionData)
                        data.sizeData != null && data.listingsSort == InventoryListingsSort.SIZE -> updateBarChart(data.sizeData, data.listingsSort)
                        data.colorData != null && data.listingsSort == InventoryListingsSort.COLOR -> updateColorChart(data.colorData)
                    }
                }
            }
        }
    }

    /**
     * Runs on every bind right after clear(); only the bar chart's axes get the font here, while
     * the pie's fonts are set in updateConditionChart.
     */
    private fun setupBaseChart() {
        binding.inventoryListingsChart.xAxis.typeface = fonts.quasimoda.semiBold
        binding.inventoryListingsChart.axisLeft.typeface = fonts.quasimoda.semiBold
    }

    private fun setListeners(categoryFilterInfo: CategoryFilterInfo) {
        with(binding) {
            listingsValueChip.setOnClickListener {
                interactionCallback(ClosetMetricsInteraction.ListingsChipSelected(InventoryListingsSort.VALUE))
            }
            listingsAverageItemPriceChip.setOnClickListener {
                interactionCallback(ClosetMetricsInteraction.ListingsChipSelected(InventoryListingsSort.AVERAGE))
            }
            listingsAvailableListingsChip.setOnClickListener {
                interactionCallback(ClosetMetricsInteraction.ListingsChipSelected(InventoryListingsSort.LISTINGS))
            }
            listingsColorChip.setOnClickListener {
                interactionCallback(ClosetMetricsInteraction.ListingsChipSelected(InventoryListingsSort.COLOR))
            }
            listingsSizeChip.setOnClickListener {
                interactionCallback(ClosetMetricsInteraction.ListingsChipSelected(InventoryListingsSort.SIZE))
            }
            listingsConditionChip.setOnClickListener {
                interactionCallback(ClosetMetricsInteraction.ListingsChipSelected(InventoryListingsSort.CONDITION))
            }
            // Does nothing when facets is null, since there is nothing to pick from.
            categoryLayout.setOnClickListener {
                categoryFilterInfo.facets?.let { facets ->
                    interactionCallback(ClosetMetricsInteraction.CategorySelected(facets, categoryFilterInfo))
                }
            }
        }
    }

    /**
     * Follows the same steps as updateBarChart, except that each bar takes its own color from
     * data.colors and bars get a gray border.
     */
    fun updateColorChart(data: InventoryListingsWrapper.ColorData) {
        with(binding) {
            inventoryListingsChart.apply {
                inventoryListingsChart.isVisible = true
                inventoryListingsPieChart.isVisible = false
                emptyPieView.isVisible = false

                val marker = XYMarkerView(itemView.context, data.currencySymbol)
                marker.chartView = inventoryListingsChart
                inventoryListingsChart.marker = marker
                listingsColorChip.isChecked = true

                val formatter = BrandsYAxisFormatter(data.currencySymbol)
                highlightValue(null)

                xAxis.valueFormatter = data.xAxisValueFormatter
                axisLeft.valueFormatter = formatter
                // Shadows the class palette; each GradientColor has the same start and end, so
                // bars are filled flat.
                val colors = data.colors.map {
                    GradientColor(it, it)
                }

                data.barDataSet.apply {
                    barBorderColor = ContextCompat.getColor(itemView.context, R.color.gray200)
                    setDrawValues(false)
                    gradientColors = colors
                    setColors(data.colors)
                    axisDependency = YAxis.AxisDependency.LEFT
                }

                val dataSets = listOf(data.barDataSet)
                val barData = BarData(dataSets)
                val dataCount = barData.entryCount
                // Bar width grows with entry count and is capped at 0.7: 3 entries give 0.3, 7 or
                // more give 0.7.
                barData.barWidth = if(dataCount/10.0f < 0.70f) dataCount/10.0f else 0.7f

                xAxis.setLabelCount(13, false)
                this.data = barData
                axisLeft.axisMaximum = data.yAxisMaxValue
                fitScreen()
                // With an error the chart ignores touches, so no marker or highlight can appear
                // behind errorLayout.
                setTouchEnabled(!data.hasError)
                notifyDataSetChanged()
                invalidate()
                // MPAndroidChart applies this limit to the data already set, so it must follow
                // setting data and fitScreen; more than 12.5 x-units of bars then scroll
                // horizontally.
                setVisibleXRangeMaximum(12.5f)

                if(data.hasError) {
                    errorLayout.isVisible = true
                } else {
                    errorLayout.isVisible = false
                }
            }
        }
    }

    /**
     * Accepts only VALUE, AVERAGE, LISTINGS and SIZE and throws IllegalStateException for any
     * other sort; onBind sends CONDITION and COLOR to their own functions. Every bar is drawn in
     * one blue.
     */
    fun updateBarChart(chartData: InventoryListingsWrapper.BarChartData, listingsSort: InventoryListingsSort) {
        with(binding) {
            when (listingsSort) {
                InventoryListingsSort.VALUE -> listingsValueChip.isChecked = true
                InventoryListingsSort.AVERAGE -> listingsAverageItemPriceChip.isChecked = true
                InventoryListingsSort.LISTINGS -> listingsAvailableListingsChip.isChecked = true
                InventoryListingsSort.SIZE -> listingsSizeChip.isChecked = true
                else -> {
                    throw IllegalStateException("Invalid ListingsSort ${listingsSort.name}")
                }
            }

            inventoryListingsChart.apply {
                inventoryListingsChart.isVisible = true
                inventoryListingsPieChart.isVisible = false
                emptyPieView.isVisible = false

                val marker = XYMarkerView(itemView.context, chartData.currencySymbol)
                marker.chartView = inventoryListingsChart
                inventoryListingsChart.marker = marker

                val formatter = BrandsYAxisFormatter(chartData.currencySymbol)
                val blue = ContextCompat.getColor(itemView.context, R.color.blue)
                highlightValue(null)

                xAxis.valueFormatter = chartData.xAxisValueFormatter
                axisLeft.valueFormatter = formatter

                val dataSet = chartData.barDataSet
                dataSet.setDrawValues(false)
                // Start and end are both blue, so the gradient renders as a solid fill matching
                // dataSet.color.
                dataSet.gradientColors = listOf(GradientColor(blue, blue))
                dataSet.color = blue
                dataSet.axisDependency = YAxis.AxisDependency.LEFT

                val dataSets = listOf(chartData.barDataSet)
                val barData = BarData(dataSets)

                val dataCount = barData.entryCount
                barData.barWidth = if(dataCount/10.0f < 0.70f) dataCount/10.0f else 0.7f

                xAxis.setLabelCount(13, false)
                this.data = barData
                axisLeft.axisMaximum = chartData.yAxisMaxValue
                fitScreen()
                setTouchEnabled(!chartData.hasError)
                notifyDataSetChanged()
                invalidate()
                setVisibleXRangeMaximum(12.5f)

                if(chartData.hasError) {
                    errorLayout.isVisible = true
                } else {
                    errorLayout.isVisible = false
                }
            }
        }
    }

    /**
     * Hides the bar chart and errorLayout and shows the pie. Errors are reported through
     * emptyPieView's text instead of errorLayout.
     */
    fun updateConditionChart(data: InventoryListingsWrapper.ConditionData) {
        with(binding) {
            inventoryListingsChart.isVisible = false
            errorLayout.isVisible = false
            inventoryListingsPieChart.isVisible = true

            listingsConditionChip.isChecked = true
            // One color per entry, in entry order, so slice i takes the palette color of
            // entryConditionTypes[i].
            val conditionColors = data.entryConditionTypes.map {
                when (it) {
                    ConditionType.NOT_NWT -> colors[0]
                    ConditionType.NWT -> colors[1]
                    ConditionType.BOUTIQUE -> colors[2]
                    ConditionType.WHOLESALE -> colors[3]
                }
            }

            data.pieDataSet.apply {
                colors = conditionColors
                // Value labels sit outside the slices; each connecting line starts halfway into
                // its slice and uses the slice color.
                valueLinePart1OffsetPercentage = 50f
                valueLinePart1Length = 0.8f
                valueLinePart2Length = 0.2f
                isValueLineVariableLength = true
                valueFormatter = PieFormatter()
                yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
                xValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
                isUsingSliceColorAsValueLineColor = true
            }

            val pieData = PieData(data.pieDataSet)

            with(pieData) {
                setValueTextSize(12f)
                // Giving the value texts the same per-entry list makes each label match its slice.
                setValueTextColors(conditionColors)
                setValueTypeface(fonts.quasimoda.semiBold)
            }

            // Shown when the data is empty or failed; if both hold, the error message is used.
            emptyPieView.isVisible = data.isEmpty || data.hasError

            if(emptyPieView.isVisible) {
                emptyPieText.text = if(data.hasError) {
                    itemView.context.getString(R.string.failed_to_load_graph)
                } else {
                    itemView.context.getString(R.string.no_data_available)
                }
            }

            // setLegend runs after the legend typeface is set and replaces the automatic legend
            // with fixed condition entries.
            inventoryListingsPieChart.apply {
                setData(pieData)
                legend.typeface = fonts.quasimoda.semiBold
                setLegend()
                notifyDataSetChanged()
                invalidate()
            }
        }
    }

    /**
     * Disables every child of chipGroup while loading, so the sort cannot change until data
     * arrives.
     */
    fun handleLoading(isLoading: Boolean) {
        binding.chartLoadingContent.isVisible = isLoading
        binding.chipGroup.children.forEach {
            it.isEnabled = !isLoading
        }
    }

    fun updateCategoryListener(facet: CategoryFilterInfo) {
        with(binding) {
            categoryLayout.setOnClickListener {
                facet.facets?.let { facets ->
                    interactionCallback(ClosetMetricsInteraction.CategorySelected(facets, facet))
                }
            }

            // The row is hidden when facets is null or has no department facets, which also makes
            // its click listener unreachable.
            categoryLayout.isVisible = facet.facets != null && facet.facets.departmentFacets.size != 0
        }
    }

    /**
     * category wins over department. With a category set, size and color chips show and condition
     * hides. With only a department, all three hide. With neither, only condition shows. The
     * selected sort is not changed, even if its chip is hidden.
     */
    fun handleCategoryChange(facet: CategoryFilterInfo) {
        with(binding) {
            when {
                facet.category != null -> {
                    listingsSizeChip.isVisible = true
                    listingsColorChip.isVisible = true
                    listingsConditionChip.isVisible = false
                }
                facet.department != null -> {
                    listingsSizeChip.isVisible = false
                    listingsColorChip.isVisible = false
                    listingsConditionChip.isVisible = false
                }
                else -> {
                    listingsSizeChip.isVisible = false
                    listingsColorChip.isVisible = false
                    listingsConditionChip.isVisible = true
                }
            }
            categoryText.text = facet.display
        }
    }

    /**
     * Builds legend entries from the palette rather than the data, so every allowed condition
     * appears even when it has no slice.
     */
    private fun setLegend() {
        val legendEntries = mutableListOf<LegendEntry>()

        val conditionTypes = ConditionType.values()
        // The last condition type only gets a legend entry on the "us" domain
        colors.forEachIndexed { index, color ->
            if(index < colors.size - 1 || homeDomain.name == "us") {
                val legendEntry = LegendEntry().apply {
                    formColor = color
                    form = form
                    label = conditionTypes[index].display
                }
                legendEntries.add(legendEntry)
            }
        }
        binding.inventoryListingsPieChart.legend.setCustom(legendEntries)
    }
}
