/*
 * Events of the pre-search container screen: show or hide the tabs (with the search bar action
 * that caused it), redraw badges, focus the search bar, go back, or return a search selection.
 */
package com.dravador.presearch

import com.dravador.core.viewmodel.UiEvent

sealed class UiEventActions : UiEvent {
    data class ShowOrHideTabs(
        val show: Boolean,
        val searchBarAction: SearchBarInteraction
    ) : UiEventActions()

    object BadgeCountUpdated : UiEventActions()

    object ShowSearchBar : UiEventActions()

    object BackArrowClicked : UiEventActions()

    data class PassBackSearchResults(val resultData: Map<String, Any>) : UiEventActions()
}
