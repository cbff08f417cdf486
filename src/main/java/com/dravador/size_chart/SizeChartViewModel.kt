/*
 * Loads every size set of one category as soon as the view model is created and flattens them into
 * a single list of header and row items. The category id and the title values are read from the
 * SavedStateHandle, which the factory fills from the fragment arguments. Loading progress is
 * reported separately as Event-wrapped UiModel values on uiAction.
 */
package com.dravador.size_chart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravador.app.R
import com.dravador.core.Event
import com.dravador.core.string.Format
import com.dravador.core.string.StringResArgs
import com.dravador.repository.catalog.CatalogRepository
import com.dravador.sizes.chart.model.ChartViewDataModel
import kotlinx.coroutines.launch

class SizeChartViewModel(val repository: CatalogRepository, private val savedStateHandle: SavedStateHandle) : ViewModel() {

    private val _sizeChartData = MutableLiveData<List<ChartViewDataModel>>()
    val sizeChartData: LiveData<List<ChartViewDataModel>> = _sizeChartData

    private val _uiAction = MutableLiveData<Event<UiModel>>()
    val uiAction: LiveData<Event<UiModel>> = _uiAction

    init {
        fetchSizeChartData()
    }

    private fun fetchSizeChartData() {
        viewModelScope.launch {
                _uiAction.value = Event(UiModel.ShowLoading)
                try {
                    val categoryId =
                        requireNotNull(savedStateHandle.get<String>("CATEGORY_ID"))
                    val listOfSizes = repository.getAllSizeSetsForCategory(categoryId)
                    val result = mutableListOf<ChartViewDataModel>()
                    // Example: sets A with three rows and B with one row give Header A, Row, Row,
                    // Row, Header B, Row; only the first row of each set has dividerVisibility and
                    // showTable true.
                    listOfSizes.forEach {
                        result.add(ChartViewDataModel.HeaderData(header = it.name))
                        it.sizeChart.forEachIndexed { index, row ->
                            result.add(
                                ChartViewDataModel.RowData(
                                    row = row, dividerVisibility = index
                                            == 0, showTable = index == 0
                                )
                            )
                        }
                    }
                    // HideLoading is set immediately on the main thread, while the list is posted,
                    // so observers see the spinner hidden before the data arrives.
                    _uiAction.value = Event(UiModel.HideLoading)
                    _sizeChartData.postValue(result)
                } catch (ex: Exception) {
                    _uiAction.value = Event(UiModel.HideLoading)
                }
        }
    }

    val title: Format
        get() {
            val selectedDepartment = requireNotNull(
                savedStateHandle.get<Any>(
                    "SELECTED_DEPARTMENT"
                )
            )
            val parentCategoryName = requireNotNull(
                savedStateHandle.get<Any>(
                    "CATEGORY_NAME"
                )
            )
            return StringResArgs(
                R.string.size_chart_title,
                *arrayOf(selectedDepartment,
                parentCategoryName)
            )
        }

    sealed class UiModel {
        object ShowLoading : UiModel()
        object HideLoading : UiModel()
    }
}
