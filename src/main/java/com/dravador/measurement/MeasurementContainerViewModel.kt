/*
 * Loads measurement charts for a category from the catalog repository, groups them into inch and
 * centimeter tabs, and exposes the result as LiveData while keeping tab selection in the
 * SavedStateHandle. fetchTabs runs once from init: it reads the category and size system from
 * saved state, builds each unit's tab through addChartData, checks whether a size chart exists,
 * then posts everything together. Tab count and title lookups read the last posted value, so they
 * give 0 or null until loading completes. Loading events bracket the fetch, and HideLoading is
 * also sent on failure.
 */
package com.dravador.measurement

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.dravador.core.string.Format
import com.dravador.core.string.StringResArgs
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.repository.catalog.CatalogRepository
import com.dravador.resources.R
import com.dravador.size.chart.model.ChartViewDataModel
import java.util.Locale
import kotlinx.coroutines.launch

class MeasurementContainerViewModel(private val categoriesRepository: CatalogRepository, val handle: SavedStateHandle) : BaseViewModel() {
    private val _measurementChartData = MutableLiveData<MeasurementChartTabsData>()
    val measurementChartData: LiveData<MeasurementChartTabsData> = _measurementChartData

    init {
        fetchTabs()
    }

    private fun fetchTabs() {
        viewModelScope.launch {
            try {
                val categoryId = requireNotNull(handle.get<String>("CATEGORY_ID"))
                offerUiEvent(UiActions.ShowLoading)
                val tabs = mutableMapOf<String, List<ChartViewDataModel>>()
                val sizeSetList = categoriesRepository.getAllSizeSetsForCategory(categoryId)
                sizeSetList.forEach { sizeSet ->
                    val measurementChart = requireNotNull(categoriesRepository.getMeasurementChart(categoryId, sizeSet.id))
                    val sizeSystemKey = handle.get<String>("SIZE_SYSTEM")
                    val sizeSystemIndex = measurementChart.sizeSystems[0].indexOf(sizeSystemKey)
                    val sizeSystemDisplayList = measurementChart.sizeSystems.map { it[sizeSystemIndex] }
                    // A unit gets a tab only when some size set has data for it; later size sets
                    // append to the same tab.
                    if (measurementChart.inches.isNotEmpty()) {
                        addChartData(tabs, INCHES, measurementChart.sizeSetDisplay, measurementChart.inches, sizeSystemDisplayList)
                    }
                    if (measurementChart.centimeters.isNotEmpty()) {
                        addChartData(tabs, CENTIMETERS, measurementChart.sizeSetDisplay, measurementChart.centimeters, sizeSystemDisplayList)
                    }
                }
                val showChart = showSizeChart(categoryId)
                _measurementChartData.postValue(MeasurementChartTabsData(tabs, showChart))
                offerUiEvent(UiActions.HideLoading)
            } catch (e: Exception) {
                // Loading is hidden on failure as well
                offerUiEvent(UiActions.HideLoading)
            }
        }
    }

    private fun addChartData(
        tabs: MutableMap<String, List<ChartViewDataModel>>,
        tabType: String,
        sizeSetDisplay: String?,
        measurementChart: List<List<String>>,
        sizeSystemDisplayList: List<String>,
    ) {
        // Copies the existing list so each size set adds its header and rows after the earlier
        // ones, e.g. two size sets with inch data give one INCHES tab with two header sections.
        val tabArray = tabs[tabType]?.toMutableList() ?: mutableListOf<ChartViewDataModel>()
        tabArray.add(ChartViewDataModel.HeaderData(sizeSetDisplay.orEmpty()))
        measurementChart.forEachIndexed { index, rowData ->
            val rowDataList = mutableListOf<String>()
            rowData.forEach {
                // Keeps only the text before the first "(", so "32 (81)" becomes "32 " and a value
                // without "(" is unchanged.
                val data = it.substringBefore("(")
                rowDataList.add(data)
            }
            // Prepends the size-system label for this row, so sizeSystemDisplayList needs at least
            // as many entries as the chart has rows, or this throws.
            rowDataList.add(0, sizeSystemDisplayList[index].uppercase(Locale.US))
            // The second argument is true only for the chart's first row.
            tabArray.add(ChartViewDataModel.RowData(rowDataList, index == 0, false))
        }
        tabs[tabType] = tabArray
    }

    /**
     * True only when the first returned entry has a non-empty sizeChart; an empty list gives
     * false.
     */
    private suspend fun showSizeChart(categoryId: String): Boolean {
        val sizeChartList = categoriesRepository.getSizeChartForCategory(categoryId)
        if (sizeChartList.isEmpty()) {
            return false
        } else {
            return sizeChartList[0].sizeChart.isNotEmpty()
        }
    }

    fun getCurrentTabIndex(): Int = handle.get<Int>("CURRENT_ACTIVE_TAB") ?: 0

    fun getTabCount(): Int = _measurementChartData.value?.tabMap?.values?.size ?: 0

    /**
     * mutableMapOf keeps insertion order, so positions follow the order in which each unit first
     * appeared; a position outside the map throws.
     */
    fun getTabTitle(position: Int) = _measurementChartData.value?.tabMap?.keys?.toList()?.get(position)

    fun getToolBarTitle(): Format {
        val deptValue = requireNotNull(handle.get<String>("SELECTED_DEPARTMENT"))
        return StringResArgs(R.string.department_measurements, *arrayOf(deptValue))
    }

    /**
     * Falls back to a single space when the data has not loaded yet.
     */
    fun getTabAnalyticsName() = getTabTitle(handle.get<Int>("CURRENT_ACTIVE_TAB") ?: 0) ?: " "

    fun setCurrentTabIndex(position: Int) {
        handle["CURRENT_ACTIVE_TAB"] = position
    }

    fun getTabArgs(position: Int): Bundle {
        val tabTitle = getTabTitle(position)
        // The receiving tab must read this exact key.
        return Bundle().apply { putString("CURRENT_SELECETED_TAB", tabTitle) }
    }

    /**
     * Copies category and department values from saved state into the event bundle, and any of
     * them may be null.
     */
    fun onSizeChartClicked() {
        val bundle = Bundle().apply {
            putString("CATEGORY_NAME", handle.get<String>("CATEGORY_NAME"))
            putString("SELECTED_DEPARTMENT", handle.get<String>("SELECTED_DEPARTMENT"))
            putString("CATEGORY_ID", handle.get<String>("CATEGORY_ID"))
        }
        offerUiEvent(UiActions.SizeChartClicked(bundle))
    }

    data class MeasurementChartTabsData(val tabMap: Map<String, List<ChartViewDataModel>>, val showSizeChart: Boolean = false)

    sealed class UiActions : UiEvent {
        object ShowLoading : UiActions()
        object HideLoading : UiActions()
        data class SizeChartClicked(val bundle: Bundle) : UiActions()
    }

    companion object {
        const val INCHES = "INCHES"
        const val CENTIMETERS = "CENTIMETERS"
    }
}
