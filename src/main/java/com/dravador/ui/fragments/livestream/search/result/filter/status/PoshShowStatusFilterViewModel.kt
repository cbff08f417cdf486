/*
 * Builds the rows of a show-status filter picker and tracks which one is chosen. The chosen status
 * lives in the SavedStateHandle under "SELECTED_FILTER_TYPE". Init reads it to mark one row
 * selected, a row click overwrites it and restyles every row, and the done action reads it back as
 * the result. Row state is exposed as a StateFlow for a list to render, while clicks and the
 * result go out as UI events.
 */
package com.dravador.ui.fragments.livestream.search.result.filter.status

import androidx.lifecycle.SavedStateHandle
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.ui.fragments.livestream.trackClick
import com.dravador.ui.fragments.livestream.search.result.filter.PoshShowStatusFilter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The handle must already hold a PoshShowStatusFilter under "SELECTED_FILTER_TYPE", or
 * construction fails in init with IllegalArgumentException.
 */
class PoshShowStatusFilterViewModel(
    private val handle: SavedStateHandle,
) : BaseViewModel() {
    /**
     * One row's display state. colorRes and isSelected are always set together, so the text color
     * and the selection mark agree.
     */
    data class PoshShowStatusFilterItemUiModel(
        val status: PoshShowStatusFilter,
        val display: StringResOnly,
        val colorRes: Int,
        val isSelected: Boolean,
        val trackingLabel: String,
    )

    private val _filterUiModel: MutableStateFlow<List<PoshShowStatusFilterItemUiModel>?> =
        MutableStateFlow(null)
    val filterUiModel: StateFlow<List<PoshShowStatusFilterItemUiModel>?> =
        _filterUiModel.asStateFlow()

    private val selectedColorRes: Int = com.dravador.resources.R.color.burgundy
    private val unSelectedColorRes: Int = com.raltetia.roktsdk.R.color.black

    init {
        // Maps every enum value in declaration order, so the rows follow the enum's order. The
        // when is used as an expression, so it must name each value, and adding a status forces a
        // new row here.
        val items = PoshShowStatusFilter.values().map { status ->
            when (status) {
                PoshShowStatusFilter.AllShows -> {
                    PoshShowStatusFilterItemUiModel(
                        status = status,
                        display = StringResOnly(com.dravador.resources.R.string.filter_all_shows),
                        colorRes = if (getSelectedFilterType() == status) {
                            selectedColorRes
                        } else {
                            unSelectedColorRes
                        },
                        isSelected = getSelectedFilterType() == status,
                        trackingLabel = "all",
                    )
                }
                PoshShowStatusFilter.CurrentShows -> {
                    PoshShowStatusFilterItemUiModel(
                        status = status,
                        display = StringResOnly(com.dravador.resources.R.string.filter_current_shows),
                        colorRes = if (getSelectedFilterType() == status) {
                            selectedColorRes
                        } else {
                            unSelectedColorRes
                        },
                        isSelected = getSelectedFilterType() == status,
                        trackingLabel = "current",
                    )
                }
                PoshShowStatusFilter.UpcomingShows -> {
                    PoshShowStatusFilterItemUiModel(
                        status = status,
                        display = StringResOnly(com.dravador.resources.R.string.filter_upcoming_shows),
                        colorRes = if (getSelectedFilterType() == status) {
                            selectedColorRes
                        } else {
                            unSelectedColorRes
                        },
                        isSelected = getSelectedFilterType() == status,
                        trackingLabel = "future",
                    )
                }
            }
        }
        _filterUiModel.value = items
    }

    /**
     * Rereads the handle on each call, so it reflects the latest click. It throws rather than
     * falling back to a default when the key is absent.
     */
    private fun getSelectedFilterType(): PoshShowStatusFilter =
        handle.get<PoshShowStatusFilter>("SELECTED_FILTER_TYPE")
            ?: throw IllegalArgumentException("Value for \"SELECTED_FILTER_TYPE\" not present!!")

    fun getToolbarTitle() = StringResOnly(com.dravador.resources.R.string.filter_show_status)

    fun onFilterItemClicked(selectedItem: PoshShowStatusFilterItemUiModel) {
        // Written before restyling, so a later onClickingDone passes back this status even if the
        // list is still null.
        handle["SELECTED_FILTER_TYPE"] = selectedItem.status
        offerUiEvent(trackClick("list_item", selectedItem.trackingLabel))
        // For example, clicking the CurrentShows row selects only that row and resets AllShows and
        // UpcomingShows to the unselected color. A null list stays null.
        _filterUiModel.update { models ->
            models?.map { model ->
                val isSelected = selectedItem.status == model.status
                model.copy(
                    colorRes = if (isSelected) {
                        selectedColorRes
                    } else {
                        unSelectedColorRes
                    },
                    isSelected = isSelected,
                )
            }
        }
    }

    fun onClickingDone() {
        offerUiEvent(trackClick("button", "done"))
        // Sends whatever status the handle holds now, which is the initial one if no row was
        // clicked.
        offerUiEvent(PoshShowStatusFilterUiEvents.PassBackResult(getSelectedFilterType()))
    }
}
