/*
 * Sealed set of states for the just-picked listings screen: loading, a first page with its
 * presentation, a longer list after paging, an error that can keep the list shown so far, or an
 * empty result with its presentation.
 */
package com.dravador.ui.fragments.just_picked

import com.dravador.data_model.models.ListingSummary
import com.dravador.data_model.models.ListingsSuggestionPresentation
import com.dravador.core.error.UiErrorData

sealed class UiModel {
    object Loading : UiModel()
    data class FreshData (
        val list: List<ListingSummary>,
        val presentation: ListingsSuggestionPresentation,
        val nextPageId : String? = null,

    ) : UiModel()
    data class PaginatedData (
        val fullList: List<ListingSummary>,
        val updateSize : Int,
        val nextPageId : String? = null
    ) : UiModel()
    /**
     * previousList defaults to empty, so an error raised before any page loaded carries no items
     * to keep.
     */
    data class Error (
        val uiErrorData: UiErrorData,
        val previousList:   List<ListingSummary> = emptyList(),
        val nextPageId : String? = null,
    ) : UiModel()
    data class Empty(val presentation: ListingsSuggestionPresentation) : UiModel()

}
