/*
 * Loads a seller's inventory listing insights and turns them into chart data (bar charts by
 * department, category, size or color, a pie chart by condition), published through one StateFlow.
 * loadData builds the filter payload, emits a loading state, calls the repository, then hands the
 * rows to the builder for the grouping. Any exception goes to handleError, which stores a
 * placeholder chart flagged as errored. All charts sit side by side in one ListingsData, and each
 * builder copies it and replaces only its own chart.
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
import com.dravador.models.closetmetrics.inventory.ListingInsights
import com.dravador.models.domains.Domain
import com.dravador.network.payload.closetmetrics.FiltersPayload
import com.dravador.repository.v2.user.UserRepository
import com.dravador.ui.fragments.closetmetrics.ClosetMetricsInteraction
import com.dravador.ui.fragments.closetmetrics.GroupBy
import com.dravador.ui.fragments.closetmetrics.calculateMaxYAxisValue
import com.dravador.ui.fragments.closetmetrics.formatters.BrandsXAxisFormatter
import com.dravador.ui.fragments.closetmetrics.models.CategoryFilterInfo
import com.dravador.ui.fragments.closetmetrics.models.InventoryListingsWrapper
import com.dravador.ui.fragments.closetmetrics.splitLabel
import com.dravador.ui.fragments.closetmetrics.viewholders.InventoryListingsSort
import com.dravador.utils.getSymbol
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Serves one userId; homeDomain picks the currency symbol for price charts and decides which size
 * system is shown without its name on size labels.
 */
class InventoryListingsDataSource(
    private val userRepository: UserRepository,
    private val fonts: Fonts,
    private val homeDomain: Domain,
    private val userId: String,
) {

    /**
     * Starts as NoData and returns to it on clear; every other state is a ListingsData that
     * gathers the charts loaded so far.
     */
    private val _data = MutableStateFlow<InventoryListingsWrapper>(InventoryListingsWrapper.NoData)
    /**
     * Read-only view for collectors; all writes go through _data inside this class.
     */
    val data: StateFlow<InventoryListingsWrapper> = _data

    /**
     * Fetches one chart's data for the given filter, grouping and sort, and emits it into data.
     * The display string decides whether charts already loaded are kept or dropped. The method
     * does not throw: failures end in handleError.
     */
    suspend fun loadData(
        categoryFilterInfo: CategoryFilterInfo,
        groupBy: GroupBy,
        listingsSort: InventoryListingsSort,
        display: String,
    ) {
        // Everything below, from the network call through label building and color parsing, is
        // inside this try, so a missing object or a bad value yields an errored chart instead of a
        // crash.
        try {
            // A category is narrower than a department, so it wins when both are set: department
            // id goes in the first slot, category id in the second, and at most one is sent. With
            // neither set, the request covers the whole closet.
            val filtersPayload = if (categoryFilterInfo.category != null) {
                FiltersPayload(null, categoryFilterInfo.category?.id)
            } else if (categoryFilterInfo.department == null) {
                FiltersPayload(null, null)
            } else {
                FiltersPayload(categoryFilterInfo.department?.id, null)
            }

            // Same display means the same filter, so the other charts still hold; they are kept
            // and only loading, sort and filter info are updated. A new display starts an empty
            // ListingsData, which drops every chart from the old filter.
            val existingData = data.value
            if (existingData is InventoryListingsWrapper.ListingsData &&
                existingData.categoryFilterInfo.display == display
            ) {
                // This loading state must be emitted before the request, because the set*Data
                // builders cast data.value to ListingsData and rely on it being present.
                _data.emit(
                    existingData.copy(
                        isLoading = true,
                        listingsSort = listingsSort,
                        categoryFilterInfo = categoryFilterInfo,
                    )
                )
            } else {
                _data.emit(
                    InventoryListingsWrapper.ListingsData(
                        isLoading = true,
                        listingsSort = listingsSort,
                        categoryFilterInfo = categoryFilterInfo
                    )
                )
            }

            // Both the grouping and the sort are sent as their parameterValue strings; the
            // response rows are already grouped by the server.
            val response = userRepository.getSellerInventoryListingInsights(
                userId,
                filtersPayload,
                groupBy.parameterValue,
                listingsSort.parameterValue
            )

            // The facets from the response metadata are converted and later stored in the filter
            // info, so filter choices follow the latest response.
            val facets = response.meta.facets.toOld()

            // Department and both category groupings share one bar builder that reads the sort to
            // pick the measure; condition, size and color each have their own builder and ignore
            // the sort.
            when (groupBy) {
                GroupBy.DEPARTMENT,
                GroupBy.CATEGORY_V2,
                GroupBy.CATEGORY_FEATURE,
                -> {
                    setBarData(response.data, listingsSort, facets, groupBy)
                }

                GroupBy.CONDITION -> {
                    setConditionData(response.data, facets)
                }

                GroupBy.SIZE -> {
                    setSizeData(response.data, facets)
                }

                GroupBy.COLOR -> {
                    setColorData(response.data, facets)
                }

                else -> {
                    // Any other grouping throws here, and the catch below turns it into an error
                    // state like a failed request.
                    error("Invalid GroupBy ${groupBy.name}")
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // groupBy and listingsSort tell handleError which chart slot gets the placeholder.
            handleError(groupBy, listingsSort)
        }
    }

    /**
     * Drops all charts at once; the next loadData then always starts a fresh ListingsData, since
     * NoData never matches the copy branch.
     */
    fun clear() {
        _data.value = InventoryListingsWrapper.NoData
    }

    /**
     * Switches the visible chart when a chip is tapped. It casts data.value to ListingsData, so it
     * must only run after loadData has emitted one, or the cast throws.
     */
    suspend fun handleOnChipSelected(
        interaction: ClosetMetricsInteraction.ListingsChipSelected,
    ) {
        val currentData = data.value as InventoryListingsWrapper.ListingsData
        // Color, size and condition chips have their own grouping. Value, average and listings
        // chips group one level below the current filter: a category filter groups by category
        // feature, a department filter by category, and no filter by department.
        val groupBy = when {
            interaction.listingsSort == InventoryListingsSort.COLOR -> GroupBy.COLOR
            interaction.listingsSort == InventoryListingsSort.SIZE -> GroupBy.SIZE
            interaction.listingsSort == InventoryListingsSort.CONDITION -> GroupBy.CONDITION
            currentData.categoryFilterInfo.category != null -> GroupBy.CATEGORY_FEATURE
            currentData.categoryFilterInfo.department != null -> GroupBy.CATEGORY_V2
            else -> GroupBy.DEPARTMENT
        }

        // Reload when the selected chart was never loaded or failed last time
        val needsData = when (interaction.listingsSort) {
            // A null chart means it was never loaded; ?: true turns that into a reload, the same
            // as a chart stored with hasError.
            InventoryListingsSort.VALUE -> currentData.valueData?.hasError ?: true
            InventoryListingsSort.AVERAGE -> currentData.averageData?.hasError ?: true
            InventoryListingsSort.LISTINGS -> currentData.listingsData?.hasError ?: true
            InventoryListingsSort.COLOR -> currentData.colorData?.hasError ?: true
            InventoryListingsSort.SIZE -> currentData.sizeData?.hasError ?: true
            InventoryListingsSort.CONDITION -> currentData.conditionData?.hasError ?: true
        }

        if (needsData) {
            // Passing the current display keeps loadData on its copy branch, so the other charts
            // already loaded stay in place while this one loads.
            loadData(
                categoryFilterInfo = currentData.categoryFilterInfo,
                groupBy = groupBy,
                listingsSort = interaction.listingsSort,
                display = currentData.categoryFilterInfo.display,
            )
        } else {
            // The chart is already loaded without error, so only the selected sort changes and no
            // request is made.
            setChip(interaction.listingsSort)
        }
    }

    /**
     * Changes nothing while data is NoData, for example after clear.
     */
    private fun setChip(listingsSort: InventoryListingsSort) {
        val listingsData = data.value
        if (listingsData is InventoryListingsWrapper.ListingsData) {
            _data.value = listingsData.copy(
                listingsSort = listingsSort,
            )
        }
    }

    /**
     * Stores a placeholder chart with hasError set in the slot for the failed grouping or sort,
     * and clears loading. Because hasError is true, a later chip tap on that chart reloads it.
     */
    private suspend fun handleError(
        groupBy: GroupBy,
        listingsSort: InventoryListingsSort,
    ) {
        val currentData = data.value
        // One bar at (0, 0), a y-axis max of 4 and a single empty label give the chart something
        // to draw; isEmpty set to true alongside hasError marks it as holding no real values.
        val genericDataSet = BarDataSet(listOf(BarEntry(0F, 0F)), "")
        val genericFormatter = BrandsXAxisFormatter(listOf(""))
        val genericBarChartData = InventoryListingsWrapper.BarChartData(
            barDataSet = genericDataSet,
            yAxisMaxValue = 4F,
            xAxisValueFormatter = genericFormatter,
            hasError = true,
            isEmpty = true,
        )

        // The slot is chosen by grouping first; only the department and category groupings fall
        // through to the sort, because those three sorts share them.
        when (groupBy) {
            GroupBy.CONDITION -> {
                val conditionDataSet = PieDataSet(listOf(), "")
                val conditionData = InventoryListingsWrapper.ConditionData(
                    pieDataSet = conditionDataSet,
                    entryConditionTypes = listOf(),
                    hasError = true,
                    isEmpty = true,
                )
                // If data is NoData, for example when clear ran during the request, a new
                // ListingsData is built with the value sort and the "All Categories" filter,
                // holding only the errored chart.
                _data.emit(
                    if (currentData is InventoryListingsWrapper.ListingsData) {
                        currentData.copy(
                            isLoading = false,
                            conditionData = conditionData
                        )
                    } else {
                        InventoryListingsWrapper.ListingsData(
                            isLoading = false,
                            listingsSort = InventoryListingsSort.VALUE,
                            categoryFilterInfo = CategoryFilterInfo("All Categories"),
                            conditionData = conditionData
                        )
                    }
                )
            }

            // Size errors reuse the generic bar placeholder, as size data is a plain BarChartData.
            GroupBy.SIZE -> {
                _data.emit(
                    if (currentData is InventoryListingsWrapper.ListingsData) {
                        currentData.copy(
                            isLoading = false,
                            sizeData = genericBarChartData
                        )
                    } else {
                        InventoryListingsWrapper.ListingsData(
                            isLoading = false,
                            listingsSort = InventoryListingsSort.VALUE,
                            categoryFilterInfo = CategoryFilterInfo("All Categories"),
                            sizeData = genericBarChartData
                        )
                    }
                )
            }

            // Color charts need a color per bar, so the placeholder gets one color to match its
            // one bar; the currency symbol stays null as in a normal load.
            GroupBy.COLOR -> {
                val errorColorData = InventoryListingsWrapper.ColorData(
                    barDataSet = genericDataSet,
                    colors = listOf(Color.parseColor("#FFFFFF")),
                    yAxisMaxValue = 4F,
                    currencySymbol = null,
                    xAxisValueFormatter = genericFormatter,
                    hasError = true
                )
                _data.emit(
                    if (currentData is InventoryListingsWrapper.ListingsData) {
                        currentData.copy(
                            isLoading = false,
                            colorData = errorColorData
                        )
                    } else {
                        InventoryListingsWrapper.ListingsData(
                            isLoading = false,
                            listingsSort = InventoryListingsSort.VALUE,
                            categoryFilterInfo = CategoryFilterInfo("All Categories"),
                            colorData = errorColorData
                        )
                    }
                )
            }

            else -> {
                // Value, average and listings each own a separate slot, so an error in one leaves
                // the others as they were.
                when (listingsSort) {
                    InventoryListingsSort.VALUE -> {
                        _data.emit(
                            if (currentData is InventoryListingsWrapper.ListingsData) {
                                currentData.copy(
                                    isLoading = false,
                                    valueData = genericBarChartData,
                                )
                            } else {
                                InventoryListingsWrapper.ListingsData(
                                    isLoading = false,
                                    listingsSort = InventoryListingsSort.VALUE,
                                    categoryFilterInfo = CategoryFilterInfo("All Categories"),
                                    valueData = genericBarChartData
                                )
                            }
                        )
                    }

                    InventoryListingsSort.AVERAGE -> {
                        _data.emit(
                            if (currentData is InventoryListingsWrapper.ListingsData) {
                                currentData.copy(
                                    isLoading = false,
                                    averageData = genericBarChartData
                                )
                            } else {
                                InventoryListingsWrapper.ListingsData(
                                    isLoading = false,
                                    listingsSort = InventoryListingsSort.VALUE,
                                    categoryFilterInfo = CategoryFilterInfo("All Categories"),
                                    averageData = genericBarChartData
                                )
                            }
                        )
                    }

                    InventoryListingsSort.LISTINGS -> {
                        _data.emit(
                            if (currentData is InventoryListingsWrapper.ListingsData) {
                                currentData.copy(
                                    isLoading = false,
                                    listingsData = genericBarChartData
                                )
                            } else {
                                InventoryListingsWrapper.ListingsData(
                                    isLoading = false,
                                    listingsSort = InventoryListingsSort.VALUE,
                                    categoryFilterInfo = CategoryFilterInfo("All Categories"),
                                    listingsData = genericBarChartData
                                )
                            }
                        )
                    }

                    else -> {
                        // Color, size and condition sorts are handled by their groupings above, so
                        // reaching them here with another grouping throws.
                        error("Invalid InventoryListingSort ${listingsSort.name}")
                    }
                }
            }
        }
    }

    /**
     * Builds a bar chart for the department or category groupings, with the sort choosing the
     * measure, and stores it in the slot for that sort.
     */
    @Suppress("ComplexMethod")
    private suspend fun setBarData(
        listingsList: List<ListingInsights>,
        listingsSort: InventoryListingsSort,
        facets: Facets,
        groupBy: GroupBy,
    ) {
        val xAxisLabels = ArrayList<String>()
        // Labels are added for every row, but zero bars are filtered out afterwards. Each bar
        // keeps its original index as x, so x still points at the right label: values 5, 0, 3 give
        // bars at x 0 and 2 with three labels.
        val barEntries = listingsList.mapIndexed { index, value ->
            val label = when (groupBy) {
                GroupBy.DEPARTMENT -> {
                    // requireNotNull throws when the row lacks the object for this grouping;
                    // loadData catches it and shows an error chart.
                    splitLabel(requireNotNull(value.departmentObject) { }.display, fonts)
                }

                GroupBy.CATEGORY_V2 -> {
                    splitLabel(requireNotNull(value.categoryObject) { }.display, fonts)
                }

                GroupBy.CATEGORY_FEATURE -> {
                    splitLabel(requireNotNull(value.categoryFeatureObject) { }.display, fonts)
                }

                else -> {
                    error("GroupBy error")
                }
            }
            xAxisLabels.add(label)

            // Price sorts read the money value and the listings sort reads the count, all as
            // floats for the chart.
            val yValue = when (listingsSort) {
                InventoryListingsSort.VALUE -> value.itemsPrice.value.toFloat()
                InventoryListingsSort.AVERAGE -> value.itemsPriceAverage.value.toFloat()
                InventoryListingsSort.LISTINGS -> value.listingsCount.toFloat()
                else -> error("InventoryListingSort error")
            }

            BarEntry(index.toFloat(), yValue)
        }.filter { it.y != 0F }

        val dataSet = BarDataSet(barEntries, "")
        // The y-axis top comes from the tallest remaining bar through calculateMaxYAxisValue.
        val yAxisMaxValue = calculateMaxYAxisValue(dataSet.yMax)
        val xAxisFormatter = BrandsXAxisFormatter(xAxisLabels)

        val listingsData = data.value as InventoryListingsWrapper.ListingsData
        // The symbol comes from the first row's price in the home domain, so all rows are taken to
        // share one currency; an empty response gives no symbol.
        val currencySymbol =
            if (listingsList.isEmpty()) null
            else listingsList.first().itemsPrice?.let { it.getSymbol(homeDomain) }
        // noData follows the raw response, so a response whose rows are all zero still has noData
        // false even though no bars remain.
        val barChartData = InventoryListingsWrapper.BarChartData(
            barDataSet = dataSet,
            yAxisMaxValue = yAxisMaxValue,
            xAxisValueFormatter = xAxisFormatter,
            hasError = false,
            isEmpty = listingsList.isEmpty(),
            currencySymbol = currencySymbol,
        )

        _data.emit(
            when (listingsSort) {
                // Each branch also writes the new facets into the filter info, so every successful
                // load refreshes the filters.
                InventoryListingsSort.VALUE -> listingsData.copy(
                    isLoading = false,
                    categoryFilterInfo = listingsData.categoryFilterInfo.copy(facets = facets),
                    valueData = barChartData
                )

                InventoryListingsSort.AVERAGE -> listingsData.copy(
                    isLoading = false,
                    categoryFilterInfo = listingsData.categoryFilterInfo.copy(facets = facets),
                    averageData = barChartData
                )

                // Listing counts carry no currency symbol
                InventoryListingsSort.LISTINGS -> listingsData.copy(
                    isLoading = false,
                    categoryFilterInfo = listingsData.categoryFilterInfo.copy(facets = facets),
                    listingsData = InventoryListingsWrapper.BarChartData(
                        barDataSet = dataSet,
                        yAxisMaxValue = yAxisMaxValue,
                        xAxisValueFormatter = xAxisFormatter,
                        hasError = false,
                        isEmpty = listingsList.isEmpty(),
                    )
                )

                else -> error("Invalid ListingsSort ${listingsSort.name}")
            }
        )
    }

    /**
     * Builds the pie chart of listing counts per condition, with the condition's display text as
     * each slice label.
     */
    private suspend fun setConditionData(listingsList: List<ListingInsights>, facets: Facets) {
        val roamingChartTypes = ArrayList<ConditionType>()

        val pieEntries = listingsList.map { listing ->
            val listingCount = listing.listingsCount.toFloat()
            // A row without a condition object throws here; loadData catches it and stores an
            // errored condition chart.
            val conditionType = requireNotNull(listing.conditionObject) { }

            // Condition types are gathered in response order, one per row whose slice is kept
            // below, so they line up with the remaining slices.
            if (listingCount != 0F) roamingChartTypes.add(conditionType)
            PieEntry(
                listingCount,
                conditionType.display
            )
        }.filter { it.y != 0F }
        val pieDataSet = PieDataSet(pieEntries, "")

        val listingsData = data.value as InventoryListingsWrapper.ListingsData

        val conditionData = InventoryListingsWrapper.ConditionData(
            pieDataSet = pieDataSet,
            entryConditionTypes = roamingChartTypes,
            hasError = false,
            isEmpty = listingsList.isEmpty(),
        )

        _data.emit(
            listingsData.copy(
                isLoading = false,
                categoryFilterInfo = with(listingsData.categoryFilterInfo) { copy(facets = facets) },
                conditionData = conditionData
            )
        )
    }

    /**
     * Builds a bar chart of item counts per size, using the same keep-the-label, drop-the-zero-bar
     * indexing as setBarData.
     */
    private suspend fun setSizeData(listingsList: List<ListingInsights>, facets: Facets) {
        val xAxisLabels = ArrayList<String>()
        val barEntries = listingsList.mapIndexed { index, value ->
            val yValue = value.itemsCount.toFloat()
            // A row without a size object throws; the catch in loadData turns it into an errored
            // size chart.
            val sizeObject = requireNotNull(value.sizeObject) { }
            // Sizes from the home domain's size system omit the system name
            val label =
                if (homeDomain.name == sizeObject.sizeSystem)
                    splitLabel(sizeObject.displayWithSizeSet, fonts)
                else
                    splitLabel(sizeObject.displayWithSizeSystemAndSet, fonts)
            xAxisLabels.add(label)
            BarEntry(index.toFloat(), yValue)
        }.filter { it.y != 0F }

        val barDataSet = BarDataSet(barEntries, "")
        // The axis top comes from the tallest nonzero size bar.
        val yAxisMaxValue = calculateMaxYAxisValue(barDataSet.yMax)
        val xAxisFormatter = BrandsXAxisFormatter(xAxisLabels)

        val listingsData = data.value as InventoryListingsWrapper.ListingsData

        val sizeData = InventoryListingsWrapper.BarChartData(
            barDataSet = barDataSet,
            yAxisMaxValue = yAxisMaxValue,
            xAxisValueFormatter = xAxisFormatter,
            hasError = false,
            isEmpty = listingsList.isEmpty(),
        )

        _data.emit(
            listingsData.copy(
                isLoading = false,
                categoryFilterInfo = with(listingsData.categoryFilterInfo) { copy(facets = facets) },
                sizeData = sizeData
            )
        )
    }

    /**
     * Builds a bar chart of item counts per color, collecting each row's label and parsed color in
     * response order alongside its bar.
     */
    private suspend fun setColorData(listingsList: List<ListingInsights>, facets: Facets) {
        val xAxisLabels = ArrayList<String>()
        val colorList = arrayListOf<Int>()

        val barEntries = listingsList.mapIndexed { index, value ->
            val yValue = value.itemsCount.toFloat()
            // A missing color object throws, and loadData then stores an errored color chart.
            val colorObject = requireNotNull(value.colorObject) { }

            val label = splitLabel(colorObject.name, fonts)
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse, which
            // also ends in handleError.
            val color = Color.parseColor(colorObject.rgb)

            colorList.add(color)
            xAxisLabels.add(label)
            BarEntry(index.toFloat(), yValue)
        }.filter { it.y != 0F }

        val barDataSet = BarDataSet(barEntries, "")
        // Draws a border of width 1 around each bar.
        barDataSet.barBorderWidth = 1F

        val yAxisMaxValue = calculateMaxYAxisValue(barDataSet.yMax)
        val xAxisFormatter = BrandsXAxisFormatter(xAxisLabels)

        val listingsData = data.value as InventoryListingsWrapper.ListingsData

        // The color list and labels are passed separately from the data set, with no currency
        // symbol left null, as in the error placeholder.
        val colorData = InventoryListingsWrapper.ColorData(
            barDataSet = barDataSet,
            colors = colorList,
            yAxisMaxValue = yAxisMaxValue,
            currencySymbol = null,
            xAxisValueFormatter = xAxisFormatter,
            hasError = false,
        )

        // Only the color slot and the facets change, so the other charts in ListingsData stay as
        // they were.
        _data.emit(
            listingsData.copy(
                isLoading = false,
                categoryFilterInfo = with(listingsData.categoryFilterInfo) { copy(facets = facets) },
                colorData = colorData
            )
        )
    }
}
