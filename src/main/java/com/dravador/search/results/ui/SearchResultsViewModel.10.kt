/*
 * Declares the immutable state shapes a search results view model exposes. SearchResultsUiData is
 * either the Init placeholder or a Data snapshot that bundles listing summaries, suggested filter
 * bubbles, optional people-search data, the search payload and toolbar content.
 */
package com.dravador.search.results.ui

import com.dravador.core.string.Format
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.models.payload.search.SearchPayload
import com.dravador.search.quickaccess.BaseSearchBubbleUiModel
import com.dravador.search.results.model.BaseListingSummaryUiModel
import com.dravador.social.SocialInteraction

// Nested holder types for search results, suggested filters, toolbar titles and user search.
class SearchResultsViewModel : BaseViewModel(), SocialInteraction {

    /**
     * A toolbar title is exactly one of two subclasses, so an exhaustive when over it must handle
     * both text and color forms.
     */
    sealed class ToolbarTitle {
        data class TextTitle(val format: Format) : ToolbarTitle()
        data class ColorTitle(val colorList: List<Pair<String, String>>) : ToolbarTitle()
    }

    sealed class SearchResultsUiData {
        /**
         * Every field except searchHashId must be supplied. copy() carries the paginationRequest
         * and scrollToTop flags over unless they are reset.
         */
        data class Data(
            val summary: List<BaseListingSummaryUiModel>,
            val suggestedItemsData: SuggestedFiltersUiData,
            val userSearchData: UserSearchUiModel?,
            val searchPayload: SearchPayload,
            val toolBarTitle: ToolbarTitle?,
            val toolBarSavedSearchBookMark: SavedSearchBookMark,
            val paginationRequest: Boolean,
            val searchHashId: String? = null,
            val scrollToTop: Boolean,
        ) : SearchResultsUiData()

        /**
         * A single shared instance that holds no data, standing for the state before any Data
         * snapshot exists.
         */
        object Init : SearchResultsUiData()
    }

    /**
     * trackInit defaults to false, so it is true only when a caller passes it explicitly.
     */
    data class SuggestedFiltersUiData(
        val suggestedItemsData: List<BaseSearchBubbleUiModel>,
        val scrollToPos: Int,
        val trackInit: Boolean = false,
    )

    /**
     * userSearchEnabled has a default but displayUserSearchData does not, so each caller sets the
     * two flags independently. userHandle may be null.
     */
    data class UserSearchUiModel(
        val userSearchEnabled: Boolean = false,
        val displayUserSearchData: Boolean,
        val useSearchString: StringResOnly,
        val userHandle: String?,
        val peopleSearchTerm: String
    )

}
