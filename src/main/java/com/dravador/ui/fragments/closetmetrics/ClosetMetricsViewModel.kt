/*
 * Coordinates a closet metrics screen made of four inventory sections and four sales sections,
 * each backed by its own data source whose StateFlow is exposed unchanged to the view. The view
 * reports a section in its NoData state through onAskForLoadData, which starts that section's
 * first load with default filters. It forwards user actions through handleInteraction, which
 * either hands them to a data source in a coroutine or emits a UiEvent. Time windows and category
 * filters are applied through the Received methods, which reload only when the choice differs from
 * the current one. All sales sections share one time window held in salesHeaderData, and clear
 * resets it together with every data source.
 */
package com.dravador.ui.fragments.closetmetrics

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.data_model.models.Facets
import com.dravador.models.listing.catalog.Category
import com.dravador.models.listing.catalog.Department
import com.dravador.ui.fragments.closetmetrics.datasources.InventoryBrandsDataSource
import com.dravador.ui.fragments.closetmetrics.datasources.InventoryListingsDataSource
import com.dravador.ui.fragments.closetmetrics.datasources.InventoryStatsDataSource
import com.dravador.ui.fragments.closetmetrics.datasources.InventorySummaryDataSource
import com.dravador.ui.fragments.closetmetrics.datasources.OrdersChip
import com.dravador.ui.fragments.closetmetrics.datasources.SalesBrandsDataSource
import com.dravador.ui.fragments.closetmetrics.datasources.SalesInsightsDataSource
import com.dravador.ui.fragments.closetmetrics.datasources.SalesInsightsSort
import com.dravador.ui.fragments.closetmetrics.datasources.SalesOrdersDataSource
import com.dravador.ui.fragments.closetmetrics.datasources.SalesSort
import com.dravador.ui.fragments.closetmetrics.datasources.SalesSummaryDataSource
import com.dravador.ui.fragments.closetmetrics.models.CategoryFilterInfo
import com.dravador.ui.fragments.closetmetrics.models.ClosetMetricsWrapper
import com.dravador.ui.fragments.closetmetrics.models.HeaderData
import com.dravador.ui.fragments.closetmetrics.models.InventoryBrandsWrapper
import com.dravador.ui.fragments.closetmetrics.models.InventoryListingsWrapper
import com.dravador.ui.fragments.closetmetrics.models.InventoryStatsWrapper
import com.dravador.ui.fragments.closetmetrics.models.InventorySummaryWrapper
import com.dravador.ui.fragments.closetmetrics.models.SalesBrandsWrapper
import com.dravador.ui.fragments.closetmetrics.models.SalesInsightsWrapper
import com.dravador.ui.fragments.closetmetrics.models.SalesOrdersWrapper
import com.dravador.ui.fragments.closetmetrics.models.SalesSummaryWrapper
import com.dravador.ui.fragments.closetmetrics.viewholders.InventoryBrandSort
import com.dravador.ui.fragments.closetmetrics.viewholders.InventoryListingsSort
import com.dravador.ui.fragments.closetmetrics.viewholders.SalesBrandSort
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The userId is used only for the inventory stats load; every other load is parameterised by time
 * window, sort, grouping or filter.
 */
class ClosetMetricsViewModel(
    private val userId: String,
    val inventorySummaryDataSource: InventorySummaryDataSource,
    val inventoryStatsDataSource: InventoryStatsDataSource,
    val inventoryBrandsDataSource: InventoryBrandsDataSource,
    val inventoryListingsDataSource: InventoryListingsDataSource,
    val salesSummaryDataSource: SalesSummaryDataSource,
    val salesBrandsDataSource: SalesBrandsDataSource,
    val salesInsightsDataSource: SalesInsightsDataSource,
    val salesOrdersDataSource: SalesOrdersDataSource
) : BaseViewModel() {

    /**
     * Each exposed state is the data source's own flow, read once at construction; the view model
     * never writes to these flows and changes them only by calling methods on the data sources.
     */
    val inventorySummaryState: StateFlow<InventorySummaryWrapper> =
        inventorySummaryDataSource.data

    val inventoryStatsDataState: StateFlow<InventoryStatsWrapper> =
        inventoryStatsDataSource.data

    val inventoryBrandsDataState: StateFlow<InventoryBrandsWrapper> =
        inventoryBrandsDataSource.data

    val inventoryListingsDataState: StateFlow<InventoryListingsWrapper> =
        inventoryListingsDataSource.data


    val salesSummaryState: StateFlow<SalesSummaryWrapper> =
        salesSummaryDataSource.data

    val salesBrandsState: StateFlow<SalesBrandsWrapper> =
        salesBrandsDataSource.data

    val salesInsightsState: StateFlow<SalesInsightsWrapper> =
        salesInsightsDataSource.data

    val salesOrdersState: StateFlow<SalesOrdersWrapper> =
        salesOrdersDataSource.data

    /**
     * Holds the time window shared by all sales sections; it starts at MONTH_TO_DAY, changes only
     * in onSalesTimeWindowOptionReceived and returns to MONTH_TO_DAY in clear.
     */
    private val _salesHeaderData = MutableStateFlow(
        HeaderData(TimeWindow.MONTH_TO_DAY)
    )

    val salesHeaderData: StateFlow<HeaderData> =
        _salesHeaderData.asStateFlow()

    /**
     * Events the screen acts on: two carry the time window taken from the summary data of the
     * interaction, and two carry the facets and current CategoryFilterInfo, split between the
     * inventory and the sales sections.
     */
    sealed class InventoryUiEvents : UiEvent {
        data class LaunchTimeOptions(val timeWindow: TimeWindow) : InventoryUiEvents()
        data class LaunchCategories(
            val meta: Facets,
            val facet: CategoryFilterInfo
        ) : InventoryUiEvents()

        data class LaunchSalesCategories(
            val meta: Facets,
            val facet: CategoryFilterInfo
        ) : InventoryUiEvents()
        data class LaunchSalesTimeOptions(val timeWindow: TimeWindow) : InventoryUiEvents()
    }

    /**
     * Starts loading the section whose state reports that it has no data yet.
     */
    fun onAskForLoadData(data: ClosetMetricsWrapper) {
        // The sales window is read once before the when, so every sales load started by this call
        // uses the window that was current at call time.
        val timeWindow = salesHeaderData.value.timeWindow
        when (data) {
            is InventorySummaryWrapper.NoData -> {
                viewModelScope.launch {
                    // Unlike the sales sections, the inventory summary always starts at
                    // MONTH_TO_DAY with both flags false, whatever salesHeaderData holds.
                    inventorySummaryDataSource.loadData(
                        TimeWindow.MONTH_TO_DAY,
                        false,
                        false
                    )
                }
            }

            is InventoryStatsWrapper.NoData -> {
                viewModelScope.launch { inventoryStatsDataSource.loadData(userId) }
            }

            is InventoryBrandsWrapper.NoData -> {
                viewModelScope.launch {
                    inventoryBrandsDataSource.loadData(
                        InventoryBrandSort.VALUE
                    )
                }
            }

            is InventoryListingsWrapper.NoData -> {
                // The first listings load uses the All Categories label grouped by department, the
                // same arguments applyAllCategoriesFilter passes later for that filter.
                val placeHolder = CategoryFilterInfo("All Categories")
                viewModelScope.launch {
                    inventoryListingsDataSource.loadData(
                        placeHolder,
                        GroupBy.DEPARTMENT,
                        InventoryListingsSort.VALUE,
                        "All Categories"
                    )
                }
            }

            is SalesSummaryWrapper.NoData -> {
                viewModelScope.launch {
                    salesSummaryDataSource.loadData(
                        timeWindow,
                        SalesSort.SALES,
                        false,
                        false
                    )
                }
            }

            is SalesBrandsWrapper.NoData -> {
                viewModelScope.launch {
                    salesBrandsDataSource.loadData(
                        SalesBrandSort.SALES,
                        timeWindow
                    )
                }
            }

            // Matched by equality rather than a type check, so NoData here is a single object; the
            // load mirrors the listings one but adds the shared sales window.
            SalesInsightsWrapper.NoData -> {
                val placeHolder = CategoryFilterInfo("All Categories")
                viewModelScope.launch {
                    salesInsightsDataSource.loadData(
                        placeHolder,
                        GroupBy.DEPARTMENT,
                        SalesInsightsSort.SALES,
                        "All Categories",
                        timeWindow
                    )
                }
            }

            SalesOrdersWrapper.NoData -> {
                viewModelScope.launch {
                    salesOrdersDataSource.loadData(
                        OrdersChip.SALES,
                        timeWindow
                    )
                }
            }

            // A section that already holds data, or is loading, has nothing to start.
            else -> Unit
        }
    }

    /**
     * Actions that change what a section shows are passed to its data source inside
     * viewModelScope, so that work is cancelled with the view model; actions that need a choice
     * from the user only emit a UiEvent and change no state here.
     */
    fun handleInteraction(interaction: ClosetMetricsInteraction) {
        when (interaction) {
            is ClosetMetricsInteraction.PriorPeriodToggled -> {
                viewModelScope.launch {
                    inventorySummaryDataSource.handlePriorPeriodToggled(interaction)
                }
            }

            is ClosetMetricsInteraction.TimeWindowSelected -> {
                offerUiEvent(InventoryUiEvents.LaunchTimeOptions(interaction.summaryData.timeWindow))
            }

            is ClosetMetricsInteraction.BrandsChipSelected -> {
                viewModelScope.launch {
                    inventoryBrandsDataSource.handleOnChipSelected(interaction)
                }
            }

            is ClosetMetricsInteraction.ListingsChipSelected -> {
                viewModelScope.launch {
                    inventoryListingsDataSource.handleOnChipSelected(interaction)
                }
            }

            is ClosetMetricsInteraction.CategorySelected -> {
                offerUiEvent(InventoryUiEvents.LaunchCategories(interaction.meta, interaction.facet))
            }
            is ClosetMetricsInteraction.BrandsSalesChipSelected -> {
                viewModelScope.launch {
                    salesBrandsDataSource.handleOnChipSelected(interaction)
                }
            }

            is ClosetMetricsInteraction.SalesTimeWindowSelected -> {
                offerUiEvent(InventoryUiEvents.LaunchSalesTimeOptions(interaction.summaryData.timeWindow))
            }
            is ClosetMetricsInteraction.SalesPriorPeriodToggled -> {
                viewModelScope.launch {
                    salesSummaryDataSource.handlePriorPeriodToggled(interaction)
                }
            }

            is ClosetMetricsInteraction.SalesSummaryChipSelected -> {
                // Unlike the other chip handlers, the sales summary and sales orders sources
                // receive only the chosen sort or chip, not the whole interaction.
                viewModelScope.launch {
                    salesSummaryDataSource.handleOnChipSelected(interaction.salesSort)
                }
            }

            is ClosetMetricsInteraction.SalesInsightsChipSelected -> {
                viewModelScope.launch {
                    salesInsightsDataSource.handleOnChipSelected(interaction)
                }
            }
            is ClosetMetricsInteraction.SalesCategorySelected -> {
                offerUiEvent(
                    InventoryUiEvents.LaunchSalesCategories(
                        interaction.meta,
                        interaction.facet
                    )
                )
            }
            is ClosetMetricsInteraction.SalesOrdersChipSelected -> {
                viewModelScope.launch {
                    salesOrdersDataSource.handleOnChipSelected(interaction.ordersChip)
                }
            }
        }
    }

    /**
     * Reloads the inventory summary only when it already holds SummaryData and the new window
     * differs; in any other state the choice is dropped. Example: with MONTH_TO_DAY shown and
     * prior period checked, choosing ALL_TIME calls loadData(ALL_TIME, false, true) and then
     * setPriorPeriod(true), while choosing MONTH_TO_DAY again does nothing.
     */
    fun onInventoryTimeWindowOptionReceived(timeWindowOption: TimeWindow) {
        val dataState = inventorySummaryDataSource.data.value
        if (dataState is InventorySummaryWrapper.SummaryData) {
            if (dataState.timeWindow != timeWindowOption) {
                // The checkbox state is captured before launching, so the reload keeps the
                // prior-period setting the user had when the window was chosen.
                val isChecked = dataState.isPriorPeriodChecked
                viewModelScope.launch {
                    inventorySummaryDataSource.loadData(
                        timeWindowOption,
                        false,
                        isChecked
                    )
                    // Runs only after loadData returns, since both calls share one coroutine, and
                    // only for the ALL_TIME window with prior period checked.
                    if (isChecked && timeWindowOption == TimeWindow.ALL_TIME) {
                        inventorySummaryDataSource.setPriorPeriod(true)
                    }
                }
            }
        }
    }

    fun onSalesTimeWindowOptionReceived(timeWindowOption: TimeWindow) {
        // A window equal to the current one is ignored. The header is updated before the reloads
        // start, so a section that reaches onAskForLoadData afterwards loads with the new window.
        if(salesHeaderData.value.timeWindow != timeWindowOption){
            _salesHeaderData.value = HeaderData(timeWindowOption)
            viewModelScope.launch {
                // The four sources are told in this order within one coroutine; where these calls
                // suspend, each starts only after the previous one returns.
                salesSummaryDataSource.handleOnTimeWindowSelected(timeWindowOption)
                salesBrandsDataSource.handleOnTimeWindowSelected(timeWindowOption)
                salesInsightsDataSource.handleOnTimeWindowSelected(timeWindowOption)
                salesOrdersDataSource.handleOnTimeWindowSelected(timeWindowOption)
            }
        }
    }

    /**
     * Expects the chosen section to already hold data: the casts below throw if the sales insights
     * or inventory listings state is anything else. isSales picks which of the two sections the
     * filter applies to.
     */
    fun onCategoryFilterReceived(
        data: Bundle,
        isSales: Boolean
    ) {
        val narrowedDepartment: Department? = data.getParcelable(
            "SELECTED_DEPARTMENT_OBJ"
        )
        val narrowedCategory: Category? = data.getParcelable(
            "SELECTED_CATEGORY"
        )
        val lastKnownState = if (isSales){
            salesInsightsDataSource.data.value as SalesInsightsWrapper.InsightsData
        }else{
            inventoryListingsDataSource.data.value as InventoryListingsWrapper.ListingsData
        }
        // A category takes precedence over a department, and with neither present the filter falls
        // back to All Categories. Example: a bundle holding only SELECTED_DEPARTMENT_OBJ goes to
        // handleDepartmentFilter.
        if (narrowedCategory != null) {
            handleCategoryFilter(
                narrowedCategory,
                narrowedDepartment,
                lastKnownState
            )
        } else if (narrowedDepartment != null) {
            handleDepartmentFilter(
                narrowedDepartment,
                lastKnownState
            )
        } else {
            handleAllCategoriesFilter(
                lastKnownState
            )
        }
    }

    /**
     * Returns the sales window to its initial MONTH_TO_DAY before clearing each of the eight data
     * sources, so later sales loads use that window again.
     */
    fun clear(){
        _salesHeaderData.value = HeaderData(TimeWindow.MONTH_TO_DAY)

        salesSummaryDataSource.clear()
        salesBrandsDataSource.clear()
        salesInsightsDataSource.clear()
        salesOrdersDataSource.clear()

        inventorySummaryDataSource.clear()
        inventoryStatsDataSource.clear()
        inventoryBrandsDataSource.clear()
        inventoryListingsDataSource.clear()
    }

    private fun handleCategoryFilter(
        category: Category,
        department: Department?,
        prevData: ClosetMetricsWrapper
    ) {
        // The label joins department and category with a space, so a department display Women and
        // a category display Dresses give Women Dresses; without a department it is the category
        // display alone. This label is both the filter's display and the value compared against
        // the current filter.
        val filterName = if (department != null) "${department.display} ${category.display}"
        else category.display

        val wrapper = CategoryFilterInfo(filterName, department, category)
        viewModelScope.launch {
            applyCategoryFilter(prevData, filterName, wrapper)
        }
    }

    private fun handleDepartmentFilter(
        department: Department,
        prevData: ClosetMetricsWrapper
    ) {
        val filterName = department.display
        viewModelScope.launch {
            applyDepartmentFilter(prevData, filterName, department)
        }
    }

    private fun handleAllCategoriesFilter(
        prevData: ClosetMetricsWrapper
    ) {
        val filterName = "All Categories"
        viewModelScope.launch {
            applyAllCategoriesFilter(prevData, filterName)
        }
    }

    /**
     * This code handles clicks on a category filter. It is passed "facet", which describes the
     * selected filter and is handed to the data source as is.
     */

    private suspend fun applyCategoryFilter(
        prevData: ClosetMetricsWrapper,
        display: String,
        facet: CategoryFilterInfo
    ) {
        // A reload happens only when the label differs from the current filter's display, so
        // reselecting the active filter does nothing. The listing sort resets to VALUE and the
        // grouping becomes CATEGORY_FEATURE.
        if (prevData is InventoryListingsWrapper.ListingsData) {
            if (display != prevData.categoryFilterInfo.display) {
                inventoryListingsDataSource.loadData(
                    facet,
                    GroupBy.CATEGORY_FEATURE,
                    InventoryListingsSort.VALUE,
                    display
                )
            }
        } else if (prevData is SalesInsightsWrapper.InsightsData) {
            if (display != prevData.categoryFilterInfo.display) {
                // The sales reload keeps the time window stored in the insights state rather than
                // reading salesHeaderData, and resets the sort to SALES.
                salesInsightsDataSource.loadData(
                    facet,
                    GroupBy.CATEGORY_FEATURE,
                    SalesInsightsSort.SALES,
                    display,
                    prevData.timeWindow
                )
            }
        }
    }

    /**
     * This code handles clicks on a department filter. The data is reloaded, grouped by category,
     * only when the selected filter differs from the current one.
     */

    private suspend fun applyDepartmentFilter(
        prevData: ClosetMetricsWrapper,
        display: String,
        department: Department
    ) {
        // Uses the same label check as applyCategoryFilter; a department filter groups by
        // CATEGORY_V2, and its filter info holds the department but no category.
        if (prevData is InventoryListingsWrapper.ListingsData) {
            if (display != prevData.categoryFilterInfo.display) {
                inventoryListingsDataSource.loadData(
                    CategoryFilterInfo(display, department),
                    GroupBy.CATEGORY_V2,
                    InventoryListingsSort.VALUE,
                    display
                )
            }
        } else if (prevData is SalesInsightsWrapper.InsightsData) {
            if (display != prevData.categoryFilterInfo.display) {
                salesInsightsDataSource.loadData(
                    CategoryFilterInfo(display, department),
                    GroupBy.CATEGORY_V2,
                    SalesInsightsSort.SALES,
                    display,
                    prevData.timeWindow
                )
            }
        }

    }

    /**
     * This code handles clicks for the All Categories filter, which groups the data by department.
     */

    private suspend fun applyAllCategoriesFilter(prevData: ClosetMetricsWrapper, display: String) {
        // The filter info carries only the label, with no department or category, and grouping
        // returns to DEPARTMENT as in the first load started from onAskForLoadData.
        if (prevData is InventoryListingsWrapper.ListingsData) {
            if (display != prevData.categoryFilterInfo.display) {
                inventoryListingsDataSource.loadData(
                    CategoryFilterInfo(display),
                    GroupBy.DEPARTMENT,
                    InventoryListingsSort.VALUE,
                    display
                )
            }
        } else if (prevData is SalesInsightsWrapper.InsightsData) {
            if (display != prevData.categoryFilterInfo.display) {
                salesInsightsDataSource.loadData(
                    CategoryFilterInfo(display),
                    GroupBy.DEPARTMENT,
                    SalesInsightsSort.SALES,
                    display,
                    prevData.timeWindow
                )
            }
        }
    }
}
