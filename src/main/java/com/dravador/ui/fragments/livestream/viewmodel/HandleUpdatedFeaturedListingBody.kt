/*
 * Reacts to a change of featured listing. It shows the host auto-video button only when a listing
 * id is present, and then, only during a live show, picks one outcome. A silent show either falls
 * back to the cover shot or updates the host's slideshow. A non-silent show with fewer than two
 * streams and a featured guest listing updates the slideshow. Every other case tears the slideshow
 * down and resets the canvas.
 */
package com.dravador.ui.fragments.livestream.viewmodel

import com.dravador.ui.fragments.livestream.isLiveShow
import kotlinx.coroutines.flow.update

internal suspend fun LiveShowViewModel.handleUpdatedFeaturedListingBody(creatorId: String?, listingId: String?) {
    // A null creator id counts as no guest listing featured.
    val currentListingFeatured = if (creatorId == null) {
        false
    } else {
        isGuestListingFeatured(creatorId)
    }
    // A null visibility state stays null, because `copy` runs only on a non-null state.
    _uiVisibility.update { state ->
        state?.copy(isHostAutoVideoButtonVisible = listingId != null)
    }
    if (_uiData.value.isLiveShow()) {
        if (isSilentShow) {
            if (listingId == null && !isCameraOn ) {
                // No featured listing and no camera: fall back to the cover shot
                cancelSlideShow()
                offerUiEvent(LiveShowViewModel.UiEvent.ShowCoverShot())
                _uiVisibility.value = _uiVisibility.value?.copy(isSlideShowVisible = false, isSlideShowProgressVisible = false)
                liveStreamChatUseCase?.resetFeaturedMediaModel()
            } else if ((_uiData.value is LiveShowViewModel.UiState.LiveShowHost || _uiData.value is LiveShowViewModel.UiState.LiveShowCoHost)) {
                // The update is skipped when the media already belongs to this listing, which
                // avoids restarting the same slideshow.
                if (featuredListingMedia?.listingId != listingId) {
                    listingId?.let { updateSlideShow(it) }
                }
            }
        } else if (activeStreamList.size < 2 && currentListingFeatured && listingId != null) {
            if (featuredListingMedia?.listingId != listingId && canStartSlideShow()) {
                updateSlideShow(listingId)
            }
        } else {
            cancelSlideShow()
            _uiVisibility.value = _uiVisibility.value?.copy(isSlideShowVisible = false, isSlideShowProgressVisible = false)
            liveStreamChatUseCase?.resetFeaturedMediaModel()
            offerUiEvent(LiveShowViewModel.UiEvent.ResetCanvas(-1683775542))
        }
    }
}
