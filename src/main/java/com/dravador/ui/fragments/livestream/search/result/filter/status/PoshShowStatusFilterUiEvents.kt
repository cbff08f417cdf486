/*
 * Defines the events the status filter view model sends to its fragment, of which only
 * PassBackResult is handled specially.
 */
package com.dravador.ui.fragments.livestream.search.result.filter.status

import com.dravador.core.viewmodel.UiEvent
import com.dravador.ui.fragments.livestream.search.result.filter.PoshShowStatusFilter

/**
 * Being sealed, this interface lets the fragment's when branch single out PassBackResult.
 */
sealed interface PoshShowStatusFilterUiEvents : UiEvent {

    /* when user click done, carries the selected item that the fragment
    * passes back as its result.
    * */
    data class PassBackResult(val selectedItem: PoshShowStatusFilter) :
        PoshShowStatusFilterUiEvents
}
