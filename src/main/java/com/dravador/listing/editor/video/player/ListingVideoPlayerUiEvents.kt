/*
 * One-off events of the full-screen listing video player.
 */
package com.dravador.listing.editor.video.player

import com.dravador.core.viewmodel.UiEvent

sealed class ListingVideoPlayerUiEvents : UiEvent {
    /** Closes the player, which hands its position back to the caller. */
    object PerformBackOperation : ListingVideoPlayerUiEvents()
}
