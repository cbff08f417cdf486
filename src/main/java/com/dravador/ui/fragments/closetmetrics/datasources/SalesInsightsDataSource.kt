/*
 * Loads a seller's sales insights for one grouping and sort, turns the rows into MPAndroidChart
 * bar or pie data sets, and publishes them through one StateFlow of SalesInsightsWrapper. loadData
 * first emits an InsightsData with its leading flag true, reusing the current one when the display
 * and time window match. It then calls the repository and sends the response, by GroupBy, to one
 * of the set*Data builders. Each builder reads data.value again and emits a copy with only its own
 * chart slot filled, so charts for other chips are kept. The chip and time-window handlers derive
 * a GroupBy and call loadData, and any exception goes to handleError, which emits empty
 * placeholder charts.
 */
package com.dravador.ui.fragments.closetmetrics.datasources

import android.graphics.Color
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.dravador.data_model.models.Facets
import com.dravador.data_model.models.toOld
import com.dravador.font.Fonts
import com.dravador.models.closetmetrics.inventory.ConditionType
import com.dravador.models.closetmetrics.sales.SalesInsights
import com.dravador.models.closetmetrics.sales.SalesInsightsContainer
import com.dravador.models.domains.Domain
import com.dravador.network.payload.closetmetrics.FiltersPayload
import com.dravador.repository.v2.user.UserRepository
import com.dravador.ui.fragments.closetmetrics.ClosetMetricsInteraction
import com.dravador.ui.fragments.closetmetrics.GroupBy
import com.dravador.ui.fragments.closetmetrics.TimeWindow
import com.dravador.ui.fragments.closetmetrics.calculateMaxYAxisValue
import com.dravador.ui.fragments.closetmetrics.splitLabel
import com.dravador.ui.fragments.closetmetrics.formatters.BrandsXAxisFormatter
import com.dravador.ui.fragments.closetmetrics.models.CategoryFilterInfo
import com.dravador.ui.fragments.closetmetrics.models.SalesInsightsWrapper
import com.dravador.utils.getSymbol
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * One instance serves a single userId; homeDomain supplies the currency symbol and decides whether
 * size labels include the size system.
 */
class SalesInsightsDataSource(private val userRepository: UserRepository,
                              private val fonts: Fonts,
                              private val homeDomain: Domain,
                              private val userId: String
) {
    /**
     * Starts as NoData and clear() returns it there, so the next loadData always builds a fresh
     * InsightsData instead of reusing cached charts.
     */
    private val _data:MutableStateFlow<SalesInsightsWrapper> = MutableStateFlow(SalesInsightsWrapper.NoData)
    val data:StateFlow<SalesInsightsWrapper> = _data

    /**
     * Suspends for the network call and emits twice on success: once before the request with the
     * leading flag true, then once from a builder with it false. The builders cast data.value to
     * InsightsData, which is safe here only because of the first emit.
     */
    suspend fun loadData(
        categoryFilterInfo: CategoryFilterInfo,
        groupBy: GroupBy,
        insightsSort: SalesInsightsSort,
        display: String,
        timeWindow: TimeWindow
    ) {
        try {
            // Category wins over department. If both are set, only the category id is sent and the
            // department id goes as null; if neither is set, both are null.
            val filtersPayload = when {
                categoryFilterInfo.category != null -> FiltersPayload(null, categoryFilterInfo.category.id)
                categoryFilterInfo.department != null -> FiltersPayload(categoryFilterInfo.department.id, null)
                else -> FiltersPayload(null, null)
            }

            val currentData = data.value

            // Reuse keeps every other chart slot. For example, switching from SALES to SIZE in the
            // same window keeps salesData, while a different time window or display drops all of
            // them.
            if (currentData is SalesInsightsWrapper.InsightsData && currentData.categoryFilterInfo.display == display &&
                currentData.timeWindow == timeWindow
            ) {
                // The leading flag is passed by position, set true here and false by the builders
                // and handleError once the request ends.
                _data.emit(
                    currentData.copy(
                        true, insightsSort = insightsSort,
                        categoryFilterInfo = categoryFilterInfo
                    )
                )
            } else {
                _data.emit(
                    SalesInsightsWrapper.InsightsData(
                        true, insightsSort = insightsSort,
                        timeWindow = timeWindow, categoryFilterInfo = categoryFilterInfo
                    )
                )
            }

            // Any exception here or in the builders below, including requireNotNull and error()
            // failures, is caught and sent to handleError.
            val response: SalesInsightsContainer =
                userRepository.getSellerSalesInsights(
                    userId, timeWindow.parameterValue, filtersPayload,
                    groupBy.parameterValue, insightsSort.parameterValue
                )

            // Facets come from the response meta and are turned into the older Facets model with
            // toOld, or stay null when meta or facets are absent.
            val meta: com.dravador.models.facets.Facets? = response.meta?.facets
            val facets: Facets? = meta?.toOld()

            // The three category-style groupings share setBarData, which then picks its slot by
            // insightsSort. The groupings of the other metrics have no insights chart.
            when (groupBy) {
                GroupBy.DEPARTMENT, GroupBy.CATEGORY_V2,
                GroupBy.CATEGORY_FEATURE -> setBarData( response.data, insightsSort, facets, groupBy )
                GroupBy.CONDITION -> setConditionData(response.data, facets)
                GroupBy.SIZE -> setSizeData(response.data, facets)
                GroupBy.COLOR -> setColorData(response.data, facets)
                GroupBy.CREATED_AT, GroupBy.BRAND, GroupBy.TIMESTAMP, GroupBy.ORDER_TYPE -> Unit
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // By this point the in-flight InsightsData has already been emitted, so handleError
            // copies it and replaces just the failed slot.
            handleError(groupBy, insightsSort, timeWindow)
        }
    }

    /**
     * Sets the value directly rather than emitting, so it can be called outside a coroutine.
     */
    fun clear() {
        _data.value = SalesInsightsWrapper.NoData
    }

    /**
     * The cast assumes InsightsData was already emitted. Chips for colour, size and condition fix
     * the grouping, and the other sorts group by how deep the category filter goes. For example,
     * AVERAGE with only a department set gives CATEGORY_V2.
     */
    suspend fun handleOnChipSelected(interaction: ClosetMetricsInteraction.SalesInsightsChipSelected) {
        val data: SalesInsightsWrapper.InsightsData =
                data.value as SalesInsightsWrapper.InsightsData

        val groupBy = when {
            interaction.insightsSort == SalesInsightsSort.COLOR -> GroupBy.COLOR
            interaction.insightsSort == SalesInsightsSort.SIZE -> GroupBy.SIZE
            interaction.insightsSort == SalesInsightsSort.CONDITION -> GroupBy.CONDITION
            data.categoryFilterInfo.category != null -> GroupBy.CATEGORY_FEATURE
            data.categoryFilterInfo.department != null -> GroupBy.CATEGORY_V2
            else -> GroupBy.DEPARTMENT
        }

        // Reload when the selected chart was never loaded or failed last time
        val noData = when (interaction.insightsSort) {
            // A slot that was never filled is null, and the elvis turns that into true, so it
            // triggers a load just as a failed slot does.
            SalesInsightsSort.SALES -> data.salesData?.hasError ?: true
            SalesInsightsSort.AVERAGE -> data.averageData?.hasError ?: true
            SalesInsightsSort.LISTINGS -> data.listingsData?.hasError ?: true
            SalesInsightsSort.COLOR -> data.colorData?.hasError ?: true
            SalesInsightsSort.SIZE -> data.sizeData?.hasError ?: true
            SalesInsightsSort.CONDITION -> data.conditionData?.hasError ?: true
        }

        if (noData) {
            // It passes the current display and time window, so loadData takes its reuse branch
            // and only the selected slot is refilled.
            loadData(
                data.categoryFilterInfo, groupBy, interaction.insightsSort, data.categoryFilterInfo.display,
                data.timeWindow
            )
        } else {
            // The data is already cached, so only the shown sort changes and no request is made.
            setChip(interaction.insightsSort)
        }
    }

    /**
     * Keeps the current sort and filter but changes the window. When the window differs, loadData
     * builds a fresh InsightsData and every cached chart is dropped. Picking the same window again
     * reuses them.
     */
    suspend fun handleOnTimeWindowSelected(timeWindow: TimeWindow) {
        val currentData = data.value

        if (currentData is SalesInsightsWrapper.InsightsData) {
            // This is the same mapping as in handleOnChipSelected, applied to the sort already
            // shown.
            val groupBy = when {
                currentData.insightsSort == SalesInsightsSort.COLOR -> GroupBy.COLOR
                currentData.insightsSort == SalesInsightsSort.SIZE -> GroupBy.SIZE
                currentData.insightsSort == SalesInsightsSort.CONDITION -> GroupBy.CONDITION
                currentData.categoryFilterInfo.category != null -> GroupBy.CATEGORY_FEATURE
                currentData.categoryFilterInfo.department != null -> GroupBy.CATEGORY_V2
                else -> GroupBy.DEPARTMENT
            }

            loadData(
                currentData.categoryFilterInfo, groupBy, currentData.insightsSort,
                currentData.categoryFilterInfo.display, timeWindow
            )
        } else {
            // Nothing has loaded yet, so it starts with the unfiltered sales chart grouped by
            // department.
            loadData(
                CategoryFilterInfo("All Categories"), GroupBy.DEPARTMENT, SalesInsightsSort.SALES,
                "All Categories", timeWindow
            )
        }
    }

    /**
     * Builds placeholder charts with the leading flag false and writes them into the slot that
     * matches the failed grouping and sort. It uses a copy of the current InsightsData when there
     * is one, or else a new one with the "All Categories" filter.
     */
    private suspend fun handleError(groupBy: GroupBy, insightsSort: SalesInsightsSort, timeWindow: TimeWindow) {
        val data = data.value
        // A single entry at (0,0) with one matching label gives the bar placeholders a data set
        // and formatter to draw.
        val emptyEntry = BarEntry(0f, 0f)
        val listOfEmptyEntry = listOf(emptyEntry)
        val listOfEmptyString = listOf("")
        val emptyData = BarDataSet(listOfEmptyEntry, "")
        val simpleXAxisFormatter = BrandsXAxisFormatter(listOfEmptyString)

        when (groupBy) {
            GroupBy.CONDITION -> {
                // The condition placeholder uses an empty pie data set and an empty condition list
                // instead of a zero entry.
                val conditionData = SalesInsightsWrapper.ConditionData(PieDataSet(emptyList(), ""),
                    emptyList(), null, true, false)

                if (data is SalesInsightsWrapper.InsightsData) {
                    _data.emit(data.copy(false, timeWindow = timeWindow, conditionData = conditionData))
                } else {
                    _data.emit(SalesInsightsWrapper.InsightsData( false,
                        insightsSort = insightsSort, conditionData = conditionData,
                        timeWindow = timeWindow,
                        categoryFilterInfo = CategoryFilterInfo("All Categories")))
                }
            }
            GroupBy.SIZE -> {
                val barData = SalesInsightsWrapper.BarChartData(emptyData, 4f, null, simpleXAxisFormatter,
                    true, true)
                if (data is SalesInsightsWrapper.InsightsData) {
                    _data.emit(data.copy(false, timeWindow = timeWindow, sizeData = barData))
                } else {
                    _data.emit(SalesInsightsWrapper.InsightsData(false,
                        insightsSort = insightsSort, sizeData = barData, timeWindow = timeWindow,
                        categoryFilterInfo = CategoryFilterInfo("All Categories")))
                }
            }
            GroupBy.COLOR -> {
                // The colour placeholder pairs its one bar entry with one border colour, so the
                // entry and border lists have the same length.
                val barData = SalesInsightsWrapper.ColorData(
                    emptyData, listOf(Color.parseColor("#FFFFFF")),
                    4f, null, simpleXAxisFormatter, true, false
                )
                if (data is SalesInsightsWrapper.InsightsData) {
                    _data.emit(data.copy(false, timeWindow = timeWindow, colorData = barData))
                } else {
                    _data.emit(SalesInsightsWrapper.InsightsData(false,
                        insightsSort = insightsSort, colorData = barData, timeWindow = timeWindow,
                        categoryFilterInfo = CategoryFilterInfo("All Categories")))
                }
            }
            else -> {
                // Department and category groupings share one placeholder, and the sort picks
                // which slot receives it.
                val barData = SalesInsightsWrapper.BarChartData(emptyData, 4f, null, simpleXAxisFormatter,
                    true, false)
                when (insightsSort) {
                    SalesInsightsSort.SALES -> {
                        if (data is SalesInsightsWrapper.InsightsData) {
                            _data.emit(data.copy(false, timeWindow = timeWindow, salesData = barData))
                        } else {
                            _data.emit(SalesInsightsWrapper.InsightsData(false,
                                insightsSort = insightsSort, salesData = barData, timeWindow = timeWindow,
                                categoryFilterInfo = CategoryFilterInfo("All Categories")))
                        }
                    }
                    SalesInsightsSort.AVERAGE -> {
                        if (data is SalesInsightsWrapper.InsightsData) {
                            _data.emit(data.copy(false, timeWindow = timeWindow, averageData = barData))
                        } else {
                            _data.emit(SalesInsightsWrapper.InsightsData(
                                false, insightsSort = insightsSort, averageData = barData,
                                timeWindow = timeWindow,
                                categoryFilterInfo = CategoryFilterInfo("All Categories")))
                        }
                    }
                    SalesInsightsSort.LISTINGS -> {
                        if (data is SalesInsightsWrapper.InsightsData) {
                            _data.emit(data.copy(false, timeWindow = timeWindow, listingsData = barData))
                        } else {
                            _data.emit(SalesInsightsWrapper.InsightsData(
                                false, insightsSort = insightsSort, listingsData = barData,
                                timeWindow = timeWindow,
                                categoryFilterInfo = CategoryFilterInfo("All Categories")))
                        }
                    }
                    else -> error("invalid listings sort")
                }
            }
        }
    }

    /**
     * It only updates when InsightsData exists and sets the value directly, so it does not
     * suspend.
     */
    private fun setChip(insightsSort: SalesInsightsSort) {
        val data = data.value

        if (data is SalesInsightsWrapper.InsightsData) {
            _data.value = data.copy(insightsSort = insightsSort)
        }
    }

    /**
     * Each row becomes a bar at x = its index, with one label per row. Rows are never reordered,
     * so the response order is the chart order.
     */
    private suspend fun setBarData(
        listingsList: List<SalesInsights>, insightsSort: SalesInsightsSort,
        facets: Facets?, groupBy: GroupBy
    ) {
        val barVals = mutableListOf<BarEntry>()
        val labels = mutableListOf<String>()

        // Labels keep every row while zero bars are filtered out below, so x indexes still match
        // labels. For example, values [10, 0, 5] give bars at x=0 and x=2 with three labels.
        listingsList.forEachIndexed { index, item ->
            val brand = when (groupBy) {
                // A row missing the object for the current grouping makes requireNotNull throw,
                // and the whole load then ends in handleError.
                GroupBy.DEPARTMENT -> requireNotNull(item.departmentObject).display.splitLabel(fonts)
                GroupBy.CATEGORY_V2 -> requireNotNull(item.categoryObject).display.splitLabel(fonts)
                GroupBy.CATEGORY_FEATURE -> requireNotNull(item.categoryFeatureObject).display.splitLabel(fonts)
                else -> error("GroupBy error")
            }

            labels.add(brand)

            // SALES and AVERAGE read money values and LISTINGS reads a count, all turned into
            // Float.
            val y = when(insightsSort) {
                SalesInsightsSort.SALES -> item.ordersGMV.value.toFloat()
                SalesInsightsSort.AVERAGE -> item.salesPriceAverage.value.toFloat()
                SalesInsightsSort.LISTINGS -> item.itemsSold.toFloat()
                else -> error("Invalid SalesInsightsSort")
            }

            barVals.add(BarEntry(index.toFloat(), y))
        }

        // Zero values are left out of the chart
        val barAdjusted = barVals.filter { it.y != 0f }
        val dataSet = BarDataSet(barAdjusted, "")
        // yMax is taken from the filtered data set, so zero rows do not affect the axis.
        val maxY = calculateMaxYAxisValue(dataSet.yMax)
        val xFormatter = BrandsXAxisFormatter(labels)
        // Read again after the request, so a setChip made while waiting is kept in the copy.
        val data = data.value as SalesInsightsWrapper.InsightsData
        // The symbol comes from the first row's order total, converted with the home domain. It is
        // null when the list is empty.
        val symbol = listingsList.firstOrNull()?.ordersGMV?.let {
            return@let it.getSymbol(homeDomain)
        }
        // This flag checks the filtered entries, so a list of only zero values counts as empty,
        // as in setConditionData.
        val isDataSetEmptyAfterFiltered: Boolean = barAdjusted.isEmpty()

        when (insightsSort) {
            SalesInsightsSort.SALES -> {
                val barData = SalesInsightsWrapper.BarChartData(dataSet, maxY, symbol, xFormatter,
                    false, isDataSetEmptyAfterFiltered)

                // Keep the facets already known; otherwise store the ones from this response
                if (data.categoryFilterInfo.facets != null && data.categoryFilterInfo.facets.departmentFacets.isNotEmpty()) {
                    _data.emit(data.copy(false, salesData = barData))
                } else {
                    val categoryFilterInfo = data.categoryFilterInfo.copy(facets = facets)
                    _data.emit(data.copy(false, categoryFilterInfo = categoryFilterInfo,
                        salesData = barData))
                }
            }
            SalesInsightsSort.AVERAGE -> {
                val barData = SalesInsightsWrapper.BarChartData(dataSet, maxY, symbol, xFormatter,
                    false, isDataSetEmptyAfterFiltered)

                if (data.categoryFilterInfo.facets != null && data.categoryFilterInfo.facets.departmentFacets.isNotEmpty()) {
                    _data.emit(data.copy(false, averageData = barData))
                } else {
                    val categoryFilterInfo = data.categoryFilterInfo.copy(facets = facets)
                    _data.emit(data.copy(false, categoryFilterInfo = categoryFilterInfo,
                        averageData = barData))
                }
            }
            SalesInsightsSort.LISTINGS -> {
                // LISTINGS shows item counts, so no currency symbol is passed.
                val barData = SalesInsightsWrapper.BarChartData(dataSet, maxY, null, xFormatter,
                    false, isDataSetEmptyAfterFiltered)

                if (data.categoryFilterInfo.facets != null && data.categoryFilterInfo.facets.departmentFacets.isNotEmpty()) {
                    _data.emit(data.copy(false, listingsData = barData))
                } else {
                    val categoryFilterInfo = data.categoryFilterInfo.copy(facets = facets)
                    _data.emit(data.copy(false, categoryFilterInfo = categoryFilterInfo,
                        listingsData = barData))
                }
            }
            else -> error("Invalid ListingsSort ${insightsSort.name}")
        }
    }

    /**
     * The size chart always plots order totals, whatever sort is selected, and it is built the
     * same way as setBarData.
     */
    private suspend fun setSizeData(sizeList: List<SalesInsights>, facets: Facets?) {
        val barVals = mutableListOf<BarEntry>()
        val xLabels = mutableListOf<String>()
        sizeList.forEachIndexed { index, item ->
            val y = item.ordersGMV.value.toFloat()
            val size = requireNotNull(item.sizeObject)

            // The size system is only shown when it differs from the home domain's
            val fullSize = if (homeDomain.name == size.sizeSystem) {
                // The label without the size system is used when the size system equals
                // homeDomain.name.
                size.displayWithSizeSet
            } else {
                size.displayWithSizeSystemAndSet
            }.splitLabel(fonts)

            // Labels are added for every row, including zero rows, to keep them aligned by index
            // as in setBarData.
            xLabels.add(fullSize)
            barVals.add(BarEntry(index.toFloat(), y))
        }

        // Zero values are dropped from the bars but not from the labels.
        val barAdjusted = barVals.filter { it.y != 0f }
        val dataSet = BarDataSet(barAdjusted, "")
        val maxY = calculateMaxYAxisValue(dataSet.yMax)
        val xFormatter = BrandsXAxisFormatter(xLabels)
        val symbol = sizeList.firstOrNull()?.ordersGMV?.let {
            return@let it.getSymbol(homeDomain)
        }
        // The empty flag is taken from the raw list here too, not from the filtered entries.
        val barData = SalesInsightsWrapper.BarChartData(dataSet, maxY, symbol, xFormatter,
            false, sizeList.isEmpty())
        val data = data.value as SalesInsightsWrapper.InsightsData

        if (data.categoryFilterInfo.facets != null && data.categoryFilterInfo.facets.departmentFacets.isNotEmpty()) {
            _data.emit(data.copy(false, sizeData = barData))
        } else {
            val categoryFilterInfo = data.categoryFilterInfo.copy(facets = facets)
            _data.emit(data.copy(false, categoryFilterInfo = categoryFilterInfo,
                sizeData = barData))
        }
    }

    /**
     * Each row gives a bar, a label and a border colour parsed from its rgb string.
     * Color.parseColor throws on a malformed string, which sends the load to handleError.
     */
    private suspend fun setColorData(colorList: List<SalesInsights>, facets: Facets?) {
        val barVals = mutableListOf<BarEntry>()
        val xLabels = mutableListOf<String>()
        val borders = mutableListOf<Int>()
        colorList.forEachIndexed { index, item ->
            val y = item.ordersGMV.value.toFloat()
            val color = requireNotNull(item.colorObject)
            val colorName = color.name.splitLabel(fonts)
            // Borders are added for every row, including zero rows, so the list stays indexed by
            // row, matching the labels.
            borders.add(Color.parseColor(color.rgb))
            xLabels.add(colorName)
            barVals.add(BarEntry(index.toFloat(), y))
        }

        val barAdjusted = barVals.filter { it.y != 0f }
        val dataSet = BarDataSet(barAdjusted, "")
        // Bars get a one-pixel-wide border so that the per-row border colours can be drawn around
        // them.
        dataSet.apply { barBorderWidth = 1f }
        val maxY = calculateMaxYAxisValue(dataSet.yMax)
        val xFormatter = BrandsXAxisFormatter(xLabels)
        val symbol = colorList.firstOrNull()?.ordersGMV?.let {
            return@let it.getSymbol(homeDomain)
        }
        val barData = SalesInsightsWrapper.ColorData(dataSet, borders, maxY, symbol, xFormatter,
            false, colorList.isEmpty())
        val data = data.value as SalesInsightsWrapper.InsightsData

        if (data.categoryFilterInfo.facets != null && data.categoryFilterInfo.facets.departmentFacets.isNotEmpty()) {
            _data.emit(data.copy(false, colorData = barData))
        } else {
            val categoryFilterInfo = data.categoryFilterInfo.copy(facets = facets)
            _data.emit(data.copy(false, categoryFilterInfo = categoryFilterInfo,
                colorData = barData))
        }
    }

    /**
     * Pie entries carry their own condition label, so dropping zero slices cannot misalign labels.
     * The conditions list holds only rows whose slice is kept, so it lines up with the slices.
     */
    private suspend fun setConditionData(conditionList: List<SalesInsights>, facets: Facets?) {
        val pieVals = mutableListOf<PieEntry>()
        val conditions = mutableListOf<ConditionType>()
        conditionList.forEach {
            val y = it.ordersGMV.value.toFloat()
            val condition = requireNotNull(it.conditionObject)
            if (y != 0f) conditions.add(condition)
            // Value and label travel together in the PieEntry, unlike the bar charts, which map x
            // indexes to a separate label list.
            val pieEntry = PieEntry(y, condition.display)
            pieVals.add(pieEntry)
        }

        val pieAdjusted = pieVals.filter { it.value != 0f }
        val dataSet =  PieDataSet(pieAdjusted, "")
        val symbol = conditionList.firstOrNull()?.ordersGMV?.let {
            return@let it.getSymbol(homeDomain)
        }
        // This empty flag uses the filtered slices, so all-zero rows count as empty.
        val pieData = SalesInsightsWrapper.ConditionData(dataSet, conditions, symbol,
            false, pieAdjusted.isEmpty())
        val data = data.value as SalesInsightsWrapper.InsightsData

        // The facets rule is the same as in the other builders: keep non-empty department facets
        // already stored, or else store this response's facets.
        if (data.categoryFilterInfo.facets != null && data.categoryFilterInfo.facets.departmentFacets.isNotEmpty()) {
            _data.emit(data.copy(false, conditionData = pieData))
        } else {
            val categoryFilterInfo = data.categoryFilterInfo.copy(facets = facets)
            _data.emit(data.copy(false, categoryFilterInfo = categoryFilterInfo,
                conditionData = pieData))
        }
    }
}
