/*
 * Declares the UiEvent types this screen can emit, each carrying the currently selected filter or
 * the query as its payload. Because the interface is sealed, a receiver can handle all three cases
 * exhaustively.
 */
package com.dravador.ui.fragments.livestream.search.result

import com.dravador.core.viewmodel.UiEvent
import com.dravador.ui.fragments.livestream.search.result.filter.PoshShowStatusFilter
import com.dravador.ui.fragments.livestream.search.result.filter.PoshShowTypeFilter

sealed interface PoshShowSearchResultsUiEvents : UiEvent {
    data class LaunchShowTypeFilter(val selectedFilter: PoshShowTypeFilter) :
        PoshShowSearchResultsUiEvents

    data class LaunchShowStatusFilter(val selectedFilter: PoshShowStatusFilter) :
        PoshShowSearchResultsUiEvents

    data class LaunchPoshShowPreSearchScreen(val query: String) : PoshShowSearchResultsUiEvents
}
