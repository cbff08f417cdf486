/*
 * Sends a like or unlike to the server for a change the UI already shows, then stores the new
 * status and emits a liked event with the adapter position.
 */
package com.dravador.ui.fragments.feed

import com.dravador.data_model.models.ListingSocial
import com.dravador.data_model.models.ListingSummary
import com.dravador.utils.tracking.analytics.ExternalTrackingData

/**
 * Assuming we have updated the UI to show the listing like status change and now sending it to the server
 */
suspend fun BaseFeedViewModel.likeAnimationEnded(listing: ListingSocial, adapterPosition: Int) {
    // reverse what the server was
    val toLike = !listing.listingLikeStatus

    if (!toLike) {
        // going from like to unlike
        runCatching { userRepository.unlike(listing.idAsString) }.onFailure { return }
    } else {
        // track it
        val trackingData = ExternalTrackingData.ListingLikeTrackData(listing as ListingSummary)
        offerUiEvent(BaseFeedViewModel.BaseFeedUiEvents.ExternalTracking(trackingData))

        // going from unlike to like
        runCatching { userRepository.like(listing.idAsString) }.onFailure { return }
    }
    // Set only once the server call has succeeded.
    listing.listingLikeStatus = toLike

    offerUiEvent(
        BaseFeedViewModel.BaseFeedUiEvents.FireListingLiked(
            listing.idAsString,
            listing.userId,
            toLike,
            adapterPosition
        )
    )
}
