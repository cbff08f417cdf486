/*
 * Loads the availability filter options once, marked against the choice saved in the handle, and
 * exposes them as a read-only state flow. A click on an option is sent on as a one-time UI event
 * and does not change the list.
 */
package com.dravador.search.filters.ui.availability

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.models.filter.FilterDataItem
import com.dravador.models.filter.FilterDataList
import com.dravador.repository.v2.filter.FilterRepository
import com.dravador.search.filters.helper.FilterDataModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AvailabilityListViewModel(
    filterRepository: FilterRepository,
    handle: SavedStateHandle
) : BaseViewModel() {

    sealed class AvailabilityListUiEvent : UiEvent {
        data class SelectedFilter(val data: FilterDataItem) : AvailabilityListUiEvent()
    }

    /**
     * Starts as an empty list, so collectors see no options until the repository call in init
     * finishes.
     */
    private val _filterList: MutableStateFlow<FilterDataList> =
        MutableStateFlow(FilterDataList(ArrayList()))
    val filterList: StateFlow<FilterDataList> = _filterList.asStateFlow()

    init {
        viewModelScope.launch {
            // If no availability was saved, the id is null and the repository gets null.
            val selectedValue =
                handle.get<FilterDataModel.FilterItem.Availability>("AVAILABILITY_SELECT")

            _filterList.value =
                filterRepository.getAvailabilityFilterOptions(selectedValue?.id)
        }
    }

    /**
     * Leaves filterList as it is; whoever collects the event acts on the chosen item.
     */
    fun onAvailabilityItemClick(sortListDataItem: FilterDataItem) {
        offerUiEvent(AvailabilityListUiEvent.SelectedFilter(sortListDataItem))
    }
}
