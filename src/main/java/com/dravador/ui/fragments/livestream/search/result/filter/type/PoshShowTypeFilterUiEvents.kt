/*
 * Defines the one-shot event that hands the chosen show type back to whoever opened the type
 * filter screen.
 */
package com.dravador.ui.fragments.livestream.search.result.filter.type

import com.dravador.core.viewmodel.UiEvent
import com.dravador.ui.fragments.livestream.search.result.filter.PoshShowTypeFilter

sealed interface PoshShowTypeFilterUiEvents : UiEvent {
    data class PassBackResult(val selectedItem: PoshShowTypeFilter) : PoshShowTypeFilterUiEvents
}
