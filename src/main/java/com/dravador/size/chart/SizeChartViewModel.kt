/*
 * Loads the size sets for the saved category ID and flattens them into a list of header and row
 * items for a chart screen. The toolbar state starts from the saved department and category name.
 * `init` then looks up the category to fill in its message ID, and only after that loads the chart
 * in the same coroutine. Loading is bracketed by ShowLoading and HideLoading events on uiAction,
 * and the list is posted only when both steps succeed.
 */
package com.dravador.size.chart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravador.core.Event
import com.dravador.db.catalog.size_sets.SizeSet
import com.dravador.repository.catalog.CatalogRepository
import com.dravador.resources.R
import com.dravador.size.chart.model.ChartViewDataModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Expects SELECTED_DEPARTMENT, CATEGORY_NAME and CATEGORY_ID in savedStateHandle; the first two
 * are read during construction, so a missing one throws IllegalArgumentException before the view
 * model exists.
 */
class SizeChartViewModel(
    val repository: CatalogRepository,
    private val savedStateHandle: SavedStateHandle,
    private val catalogRepository: CatalogRepository
) : ViewModel() {

    sealed class UiModel {
        object ShowLoading : UiModel()
        object HideLoading : UiModel()
    }

    data class ToolbarUiData(
        val departmentName: String,
        val categoryMessageId: String?,
        val categoryFallbackName: String,
        val stringResource: Int
    )

    private val _sizeChartData = MutableLiveData<List<ChartViewDataModel>>()
    val sizeChartData: LiveData<List<ChartViewDataModel>> = _sizeChartData

    private val _uiAction = MutableLiveData<Event<UiModel>>()
    val uiAction: LiveData<Event<UiModel>> = _uiAction

    /**
     * categoryMessageId starts as null and is set only once the category lookup in init completes.
     */
    private val _toolbarUiData = MutableStateFlow(
        ToolbarUiData(
            departmentName = savedStateHandle["SELECTED_DEPARTMENT"] ?: throw IllegalArgumentException("Value for \"SELECTED_DEPARTMENT\" not present!!"),
            categoryMessageId = null,
            categoryFallbackName = savedStateHandle["CATEGORY_NAME"] ?: throw IllegalArgumentException("Value for \"CATEGORY_NAME\" not present!!"),
            stringResource = R.string.size_chart_title
        )
    )
    val toolbarUiData: StateFlow<ToolbarUiData> = _toolbarUiData.asStateFlow()

    init {
        viewModelScope.launch {
            val category = try {
                catalogRepository.getCategoryFromId(savedStateHandle["CATEGORY_ID"] ?: throw IllegalArgumentException("Value for \"CATEGORY_ID\" not present!!"))
            } catch (exception: Exception) {
                return@launch
            }
            // copy keeps the department, fallback name and title resource, changing only the
            // message ID; a null category leaves it null.
            _toolbarUiData.value = _toolbarUiData.value.copy(categoryMessageId = category?.messageId)

            fetchSizeChartData()
        }
    }

    private suspend fun fetchSizeChartData() {
        _uiAction.value = Event(UiModel.ShowLoading)

        val sizeSets: List<SizeSet>

        try {
            sizeSets =
                repository.getAllSizeSetsForCategory(
                    savedStateHandle["CATEGORY_ID"] ?: throw IllegalArgumentException(
                        "Value for \"CATEGORY_ID\" not present!!"
                    )
                )
        } catch (exception: Exception) {
            // Failures only hide the loading indicator.
            _uiAction.value = Event(UiModel.HideLoading)
            return
        }
        try {
            val dataList = mutableListOf<ChartViewDataModel>()

            // Each set gives one header followed by its rows, and both flags are true only for a
            // set's first row. For example, set "A" with three entries gives Header("A"), Row(e0,
            // true, true), Row(e1, false, false), Row(e2, false, false). A set with no entries
            // yields only its header, and no sets posts an empty list.
            for (sizeSet in sizeSets) {
                dataList.add(ChartViewDataModel.HeaderData(sizeSet.name))

                sizeSet.sizeChart.forEachIndexed { index, chart ->
                    dataList.add(ChartViewDataModel.RowData(chart, index == 0, index == 0))
                }
            }

            // HideLoading is set directly, while the list goes through postValue, which delivers
            // it on the main thread later.
            _uiAction.value = Event(UiModel.HideLoading)
            _sizeChartData.postValue(dataList)
        } catch (exception: Exception) {
            _uiAction.value = Event(UiModel.HideLoading)
        }
    }
}
