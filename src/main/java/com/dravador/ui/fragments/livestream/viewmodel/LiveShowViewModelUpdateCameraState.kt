/*
 * Switches the show camera on or off, showing a loading indicator for the whole operation and
 * turning any exception into a "something went wrong" alert plus a popup view event. Turning on as
 * host or co-host tells the repository, hides the cover shot and featured panels, and stops the
 * slideshow before the preview starts. Turning off as a non-host only changes local camera control
 * state. A host also notifies the repository, restores either the featured-listing slideshow or
 * the cover shot, and recomputes featured visibility.
 */
package com.dravador.ui.fragments.livestream.viewmodel

import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.UiEvent
import com.dravador.resources.R
import com.dravador.ui.fragments.base.StandardDialog
import com.dravador.ui.fragments.livestream.isLiveHost
import com.dravador.ui.fragments.livestream.models.LiveStreamHandler

internal suspend fun LiveShowViewModel.updateCameraState(on: Boolean, liveStreamHandler: LiveStreamHandler?) {
    offerUiEvent(UiEvent.Loading(true))
    try {
        if (on) {
            if (uiData.value is LiveShowViewModel.UiState.LiveShowHost ||
                uiData.value is LiveShowViewModel.UiState.LiveShowCoHost
            ) {
                liveStreamRepository.showCameraOn(showId, sessionStore.loggedInUser().id)
                offerUiEvent(
                    LiveShowViewModel.UiEvent.ShowCoverShot(
                        false
                    )
                )
                _uiVisibility.value = _uiVisibility.value?.copy(showFeaturedListing = false, showFeaturedVideo = false)
                slideShowJob?.cancel()
            }
            // The preview starts for every role. A null handler throws here, and the catch block
            // below handles it, so the user sees the alert.
            startPreView(liveStreamHandler!!)
        } else {
            if (!uiData.value.isLiveHost()) {
                setHostCameraState(false, canControlCameraState = false, canControlVideoState = true)
            } else {
                liveStreamRepository.showCameraOff(showId, sessionStore.loggedInUser().id)
                if (featuredListingId != null) {
                    // No slideshow restarts if a listing is featured but its media is null.
                    featuredListingMedia?.let { media ->
                        startSlideShow(media)
                    }
                } else {
                    cancelSlideShow()
                    liveStreamChatUseCase?.resetFeaturedMediaModel()
                    offerUiEvent(LiveShowViewModel.UiEvent.ShowCoverShot())
                }
                val isListingWithVideoFeatured = liveStreamChatUseCase?.isListingVideoFeatured() ?: false
                // For example, with a featured listing whose video is featured, only
                // showFeaturedVideo is true. With no featured listing, both flags are false.
                _uiVisibility.value = _uiVisibility.value?.copy(
                    showFeaturedListing = featuredListingId != null && !isListingWithVideoFeatured,
                    showFeaturedVideo = featuredListingId != null && isListingWithVideoFeatured
                )
                onCameraOFF(0)
            }
        }
        // Loading is cleared on both the success and the failure path, so the indicator never
        // stays up after an exception.
        offerUiEvent(UiEvent.Loading(false))
    } catch (err: Exception) {
        offerUiEvent(UiEvent.Loading(false))
        // The tracked popup name depends on which direction of the toggle failed.
        val errorName = if (on) "error_on_host_camera_on" else "error_on_host_camera_off"
        offerUiEvent(
            LiveShowViewModel.UiEvent.ShowAlertV2(
                StandardDialog(
                    StringResOnly(R.string.something_went_wrong_with_the_show),
                    isCancelable = true
                )
            )
        )
        trackView(name = errorName, pageViewType = "popup")
    }
}
