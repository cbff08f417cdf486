/*
 * Holds the state of a single-choice picker over every show type filter value, seeded from and
 * written back to the saved state handle under the SELECTED_FILTER_TYPE key. At construction it
 * turns each filter value into an item model with a label, a color, a selection flag and a
 * tracking label, and exposes the list as a state flow. A click stores the new type in the handle,
 * emits a tracking event and restyles every item so only the clicked one is selected. Done emits a
 * tracking event, then a result carrying whatever type the handle holds at that moment.
 */
package com.dravador.ui.fragments.livestream.search.result.filter.type

import androidx.annotation.ColorRes
import androidx.lifecycle.SavedStateHandle

import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.resources.R
import com.dravador.ui.fragments.livestream.search.result.filter.PoshShowTypeFilter
import com.dravador.ui.fragments.livestream.trackClick

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class PoshShowTypeFilterViewModel(
    private val handle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Null only until init fills it, and the list follows the enum's declaration order.
     */
    private val _filterUiModel =
        MutableStateFlow<List<PoshShowTypeFilterItemUiModel>?>(null)
    val filterUiModel: StateFlow<List<PoshShowTypeFilterItemUiModel>?> =
        _filterUiModel.asStateFlow()

    private val selectedColorRes = R.color.burgundy
    private val unSelectedColorRes = com.raltetia.roktsdk.R.color.black

    init {
        // Builds one item per enum value, and the when must cover every value, so a new filter
        // value will not compile until it gets a branch. For example, if the handle holds
        // LiveShows, that item gets burgundy and isSelected true while the other two get black and
        // false.
        _filterUiModel.value = PoshShowTypeFilter.values().map { item ->
            when (item) {
                PoshShowTypeFilter.AllTypes -> {
                    PoshShowTypeFilterItemUiModel(
                        type = item,
                        display = StringResOnly(R.string.filter_all_types),
                        colorRes = if (selectedFilterType == item) selectedColorRes else unSelectedColorRes,
                        isSelected = selectedFilterType == item,
                        trackingLabel = "all"
                    )
                }
                PoshShowTypeFilter.LiveShows -> {
                    PoshShowTypeFilterItemUiModel(
                        type = item,
                        display = StringResOnly(R.string.filter_live_shows),
                        colorRes = if (selectedFilterType == item) selectedColorRes else unSelectedColorRes,
                        isSelected = selectedFilterType == item,
                        trackingLabel = "live"
                    )
                }
                PoshShowTypeFilter.SilentShows -> {
                    PoshShowTypeFilterItemUiModel(
                        type = item,
                        display = StringResOnly(R.string.filter_silent_shows),
                        colorRes = if (selectedFilterType == item) selectedColorRes else unSelectedColorRes,
                        isSelected = selectedFilterType == item,
                        trackingLabel = "silent"
                    )
                }
            }
        }
    }

    /**
     * Reads the handle on every access instead of caching the value. It throws when the key is
     * absent, so construction fails without it.
     */
    private val selectedFilterType: PoshShowTypeFilter
        get() = requireNotNull(handle.get<PoshShowTypeFilter>("SELECTED_FILTER_TYPE")) { "Value for \"SELECTED_FILTER_TYPE\" not present!!" }

    val toolbarTitle
        get() = StringResOnly(R.string.filter_show_type)

    fun onFilterItemClicked(selectedItem: PoshShowTypeFilterItemUiModel) {
        handle["SELECTED_FILTER_TYPE"] = selectedItem.type
        offerUiEvent(trackClick("list_item", selectedItem.trackingLabel))
        _filterUiModel.update { items ->
            items?.map { item ->
                item.copy(
                    colorRes = if (selectedItem.type == item.type) selectedColorRes else unSelectedColorRes,
                    isSelected = selectedItem.type == item.type
                )
            }
        }
    }

    fun onClickingDone() {
        offerUiEvent(trackClick("button", "done"))
        // Sends the type last stored by onFilterItemClicked, or the initial one if nothing was
        // clicked.
        offerUiEvent(PoshShowTypeFilterUiEvents.PassBackResult(selectedFilterType))
    }

    data class PoshShowTypeFilterItemUiModel(
        val type: PoshShowTypeFilter,
        val display: StringResOnly,
        @ColorRes val colorRes: Int,
        val isSelected: Boolean,
        val trackingLabel: String
    )
}
