package com.dravador.ui.fragments.livestream.models

/**
 * Two singletons with no payload tell the UI to show or hide swipe-to-bid.
 */
sealed class SwipeToBidUiState {
    object ShowSwipeToBid: SwipeToBidUiState()
    object HideSwipeBid: SwipeToBidUiState()
}
