/*
 * Packs the full-listing flag, own-closet flag and swipe states into a Triple in that order, with
 * no transformation.
 */
package com.dravador.ui.fragments.livestream.viewmodel

object LiveStreamChatUseCaseFeaturedListingUiData4 {
    suspend operator fun invoke(showFullListing: Boolean, isOwnClosetListing: Boolean, swipeStates: LiveStreamChatUseCase.SwipeStates): Triple<Boolean, Boolean, LiveStreamChatUseCase.SwipeStates> {
        return Triple(showFullListing, isOwnClosetListing, swipeStates)
    }
}
