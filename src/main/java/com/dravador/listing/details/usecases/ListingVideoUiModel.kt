/*
 * Defines a closed set of UI cases for a listing video: uploaded, playing, uploading and failed.
 * Each case carries the listing and video ids and a background color, which defaults to white for
 * the first two and very light gray for the other two.
 */
package com.dravador.listing.details.usecases

import com.dravador.app.R

sealed class ListingVideoUiModel {
    abstract val backgroundColor: Int

    abstract val listingId: String
    abstract val listingVideoId: String
    data class UploadedListingVideoUiModel(
        override val listingId: String,
        override val listingVideoId: String,
        val listerId: String, //Listing creator id
        val thumbnailUrl: String,
        val videoUrl: String,
        override val backgroundColor: Int = R.color.white
    ) : ListingVideoUiModel()

    /**
     * mute is the only var here, and as a constructor property it is part of equals and hashCode,
     * so toggling it in place changes equality.
     */
    data class PlayListingVideoUiModel(
        override val listingId: String,
        override val listingVideoId: String,
        val listerId: String,
        val videoUrl: String,
        val thumbnailUrl: String,
        var mute: Boolean,
        val seekPosition: Long = 0,
        val isPaused: Boolean = false,
        override val backgroundColor: Int = R.color.white
    ) : ListingVideoUiModel()

    data class VideoUploadingUiModel(
        override val listingId: String,
        override val listingVideoId: String,
        override val backgroundColor: Int = R.color.bgColorVeryLightGray
    ) : ListingVideoUiModel()

    data class VideoFailedUiModel(
        override val listingId: String,
        override val listingVideoId: String,
        override val backgroundColor: Int = R.color.bgColorVeryLightGray
    ) : ListingVideoUiModel()
}
