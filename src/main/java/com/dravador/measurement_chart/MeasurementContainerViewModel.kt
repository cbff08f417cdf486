/*
 * Loads a category's measurement charts from the catalog repository and groups them into tabs
 * keyed by unit, which it exposes as LiveData for a tabbed screen. Construction starts fetchTabs.
 * fetchTabs reads the category and size system from the SavedStateHandle, adds a header and rows
 * for each size set under INCHES or CENTIMETERS, and posts the map along with whether a size chart
 * exists. The tab lookups read the posted value, so they give null or zero until loading finishes.
 * The selected tab index and the navigation arguments are also kept in the handle, and UiActions
 * events signal loading and navigation.
 */
package com.dravador.measurement_chart

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.dravador.app.R
import com.dravador.core.string.Format
import com.dravador.core.string.StringResArgs
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.repository.catalog.CatalogRepository
import com.dravador.sizes.chart.model.ChartViewDataModel
import java.util.Locale
import kotlinx.coroutines.launch

internal class MeasurementContainerViewModel(
    val categoriesRepository: CatalogRepository,
    val handle: SavedStateHandle,
) : BaseViewModel() {

    private val _measurementChartData: MutableLiveData<MeasurementChartTabsData> = MutableLiveData()
    val measurementChartData: LiveData<MeasurementChartTabsData> = _measurementChartData
    init {
        fetchTabs()
    }

    private fun fetchTabs() {
        viewModelScope.launch {
            try {
                // If CATEGORY_ID is missing, this throws before ShowLoading is offered, yet
                // HideLoading is still offered after the catch.
                val categoryId = requireNotNull(handle.get<String>("CATEGORY_ID"))
                offerUiEvent(UiActions.ShowLoading)
                val activeSizeSystem = handle.get<String>("SIZE_SYSTEM")
                val sizeSets = categoriesRepository.getAllSizeSetsForCategory(categoryId)
                // The map keeps insertion order, so tabs follow the order in which units are first
                // added, and getTabTitle positions depend on it.
                val tabMap = mutableMapOf<String, List<ChartViewDataModel>>()
                for (sizeSet in sizeSets) {
                    val measurementChart = requireNotNull(categoriesRepository.getMeasurementChart(categoryId, sizeSet.id))
                    // Finds the active size system's column in the first row of sizeSystems; if it
                    // is absent, the index is -1 and the map below throws, so nothing is posted.
                    val systemTypeIndex = measurementChart.sizeSystems[0].indexOfFirst { systemName ->
                        systemName == activeSizeSystem
                    }
                    // Takes that column from every row, one label per chart row; e.g. rows [[US,
                    // EU], [S, 36], [M, 38]] with EU active give [EU, 36, 38].
                    val sizeSystem = measurementChart.sizeSystems.map { systems ->
                        systems[systemTypeIndex]
                    }

                    if (measurementChart.inches.isNotEmpty()) {
                        addChartData(
                            tabMap,
                            INCHES,
                            measurementChart.sizeSetDisplay,
                            measurementChart.inches,
                            sizeSystem
                        )
                    }
                    if (measurementChart.centimeters.isNotEmpty()) {
                        addChartData(
                            tabMap,
                            CENTIMETERS,
                            measurementChart.sizeSetDisplay,
                            measurementChart.centimeters,
                            sizeSystem
                        )
                    }
                }
                // Runs only after every size set is processed; a failure here also discards the
                // built tabs.
                val isSizeChartEnabled = showSizeChart(categoryId)
                _measurementChartData.postValue(
                    MeasurementChartTabsData(tabMap, isSizeChartEnabled)
                )
            } catch (e: Exception) {
                // Failures leave the chart data unset
            }
            // Sits outside the try, so loading is hidden after both success and failure.
            offerUiEvent(UiActions.HideLoading)
        }
    }

    private fun addChartData(
        tabMap: MutableMap<String, List<ChartViewDataModel>>,
        tabType: String,
        sizeSetDisplay: String,
        measurementChart: List<List<String>>,
        sizeSystem: List<String>,
    ) {
        // Copies the rows already stored for this unit, so each size set appends its header and
        // rows after the earlier ones.
        val measurementChartData =
            tabMap[tabType]?.toMutableList() ?: mutableListOf()
        measurementChartData += ChartViewDataModel.HeaderData(sizeSetDisplay)
        measurementChart.forEachIndexed { tableRowIndex, tableRowData ->
            val rowArgs = mutableListOf<String>()
            // Keeps the text before the first parenthesis, e.g. "32 (81)" becomes "32 "; text
            // without one is kept whole.
            tableRowData.forEachIndexed { _, str ->
                rowArgs += str.substringBefore("(")
            }
            // Prepends the size system label for this row; it throws if the chart has more rows
            // than sizeSystems, and fetchTabs catches that.
            rowArgs.add(0, sizeSystem[tableRowIndex].uppercase(Locale.US))
            // Only the first row of each table gets true as its second flag.
            val rowData = ChartViewDataModel.RowData(rowArgs, tableRowIndex == 0, false)
            measurementChartData += rowData
        }
        tabMap[tabType] = measurementChartData
    }

    private suspend fun showSizeChart(categoryId: String): Boolean {
        val sizeCharts = categoriesRepository.getSizeChartForCategory(categoryId)
        // Only the first entry is checked, so an empty first sizeChart gives false even when later
        // entries have data.
        return if (sizeCharts.isEmpty() ||
            sizeCharts[0].sizeChart.isEmpty()
        ) {
            false
        } else {
            true
        }
    }

    fun onSizeChartClicked() {
        val args =
            Bundle().apply {
                // Values are copied from the handle as they stand, and a missing key is stored as
                // null.
                this.putString("CATEGORY_NAME", handle.get<String>("CATEGORY_NAME"))
                this.putString("SELECTED_DEPARTMENT", handle.get<String>("SELECTED_DEPARTMENT"))
                this.putString("CATEGORY_ID", handle.get<String>("CATEGORY_ID"))
            }
        offerUiEvent(UiActions.SizeChartClicked(args))
    }

    fun getTabArgs(position: Int): Bundle {
        val tabType = getTabTitle(position)
        val args = Bundle().apply {
            this.putString("CURRENT_SELECETED_TAB", tabType)
        }
        return args
    }

    /**
     * Returns null until data has been posted; a position past the last tab throws.
     */
    fun getTabTitle(position: Int): String? {
        _measurementChartData.value?.tabMap?.let {
            return it.keys.toList()[position]
        }
        return null
    }

    /**
     * Counts map entries, which equals the number of tabs, and is 0 before loading.
     */
    val tabCount get() = _measurementChartData.value?.tabMap?.values?.size ?: 0
    /**
     * Kept in the SavedStateHandle so the selection survives recreation; it defaults to the first
     * tab.
     */
    var currentTabIndex: Int get() = handle.get<Int>("CURRENT_ACTIVE_TAB") ?: 0
        set(value) { handle.set("CURRENT_ACTIVE_TAB", value) }
    /**
     * Throws if SELECTED_DEPARTMENT is missing from the handle.
     */
    val toolBarTitle: Format
        get() = StringResArgs(
            R.string.department_measurements,
            *arrayOf(requireNotNull(handle.get<String>("SELECTED_DEPARTMENT")))
        )
    /**
     * Falls back to a single space while no tab title is available.
     */
    val tabAnalyticsName: String
        get() = getTabTitle(currentTabIndex) ?: " "

    companion object {
        const val INCHES = "INCHES"
        const val CENTIMETERS = "CENTIMETERS"
    }

    data class MeasurementChartTabsData(
        val tabMap: Map<String, List<ChartViewDataModel>>,
        val showSizeChart: Boolean = false,
    )

    /**
     * Offered through offerUiEvent: show and hide around fetchTabs, and navigation carrying the
     * Bundle built in onSizeChartClicked.
     */
    sealed class UiActions : UiEvent {
        object ShowLoading : UiActions()
        object HideLoading : UiActions()
        data class SizeChartClicked(val bundle: Bundle) : UiActions()
    }
}
