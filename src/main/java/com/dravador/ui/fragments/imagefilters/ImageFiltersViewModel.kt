/*
 * Holds the filter options for one image file, with exactly one marked selected, and turns tile
 * clicks into a new selection list plus a Filter UI event.
 */
package com.dravador.ui.fragments.imagefilters

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent

import java.io.File

class ImageFiltersViewModel(
    file: File, initFilterType: ImageFilterType
) : BaseViewModel() {
    private val _filterOptions = MutableLiveData<List<ImageFilterOption>>()
    val filterOptions: LiveData<List<ImageFilterOption>> = _filterOptions

    init {
        // Builds one option per enum constant, in declaration order, so list positions match
        // values() indices.
        _filterOptions.value = ImageFilterType.values().map {
            ImageFilterOption(
                file = file,
                type = it,
                isSelected = it == initFilterType
            )
        }
    }

    fun handleOnFilterClicked(position: Int) {
        // Rebuilds the list with only the clicked index selected. The position must lie in 0 until
        // size, or the indexed read below throws. Clicking the already-selected tile still emits
        // the event.
        _filterOptions.value = checkNotNull(_filterOptions.value) {
            "Value in LiveData (${_filterOptions}) is null"
        }.mapIndexed { index, imageFilterOption ->
            imageFilterOption.copy(isSelected = index == position)
        }
        offerUiEvent(FilterEvent.Filter(_filterOptions.value!![position].type))
    }

    sealed class FilterEvent : UiEvent {
        data class Filter(val imageFilterType: ImageFilterType) : FilterEvent()
    }
}
