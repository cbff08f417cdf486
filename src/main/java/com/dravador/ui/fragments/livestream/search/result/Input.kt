/*
 * Defines the closed set of inputs in two sealed branches. Argument-free actions are singleton
 * objects, while data classes carry a payload: a click interaction, UI state, a filter selection,
 * a found flag or a query string. Because every level is sealed, a `when` over an Input can cover
 * every case without an else branch.
 */
package com.dravador.ui.fragments.livestream.search.result

import com.dravador.shows.core.AllLivestreamsClickInteraction
import com.dravador.ui.fragments.livestream.models.ui.AllLivestreamsUiState
import com.dravador.ui.fragments.livestream.search.result.filter.PoshShowStatusFilter
import com.dravador.ui.fragments.livestream.search.result.filter.PoshShowTypeFilter

sealed interface Input {

    sealed interface UserInput : Input {
        data class HandleAdapterClickItem(
            val clickInteraction: AllLivestreamsClickInteraction
        ) : UserInput
        /**
         * As an object, every LoadMore is the same instance.
         */
        object LoadMore : UserInput
        object ShowTypeFilterClicked : UserInput
        object ShowStatusFilterClicked : UserInput
        object LaunchPoshShowPreSearchScreen: UserInput
        object ResetScrollToTop: UserInput
    }

    sealed interface SystemInput : Input {

        data class UpdateLiveStreamData(
            val livestreamData: AllLivestreamsUiState
        ) : SystemInput

        data class UpdateSearchShowFoundStatus(val searchShowsFound: Boolean) : SystemInput

        data class UpdateShowStatusFilter(val showStatusFilter: PoshShowStatusFilter) : SystemInput

        data class UpdateShowTypeFilter(val showTypeFilter: PoshShowTypeFilter) : SystemInput

        data class UpdateSearchQuery(val query: String) : SystemInput
    }
}
