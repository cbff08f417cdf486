/*
 * One-time UI events for the show container: setting or swiping the pager position, refreshing
 * adapter items, and rebuilding the adapter.
 */
package com.dravador.ui.fragments.livestream.container

import com.dravador.core.viewmodel.UiEvent

interface LiveShowContainerUiEvent : UiEvent {
    // Ui Events
    data class SetCurrentPosition(val pos: Int) : LiveShowContainerUiEvent
    data class SwipeToPosition(val position: Int) : LiveShowContainerUiEvent
    object NotifyDataSetChanged : LiveShowContainerUiEvent
    object NotifyItemChanged : LiveShowContainerUiEvent

    object RecreateAdapter : LiveShowContainerUiEvent
}
