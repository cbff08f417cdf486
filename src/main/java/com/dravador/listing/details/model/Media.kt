/*
 * Models each gallery entry as one of four Parcelable variants: a still image, a playable video,
 * or a video that failed or is still uploading, with the last two carrying only the listing and
 * video IDs.
 */
package com.dravador.listing.details.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class Media : Parcelable {

    @Parcelize
    data class Image(
        val largeUrl: String,
        val thumbnailUrl: String,
    ) : Media()

    /**
     * Only variant with mutable state: mute is a var, while seekPosition defaults to zero and
     * isPaused to false.
     */
    @Parcelize
    data class Video(
        val listingId: String,
        val listingVideoId: String,
        val listerId: String,
        val videoUrl: String,
        val thumbnailUrl: String,
        var mute: Boolean,
        val seekPosition: Long = 0,
        val isPaused: Boolean = false,
    ) : Media()

    @Parcelize
    data class VideoFailed(
        val listingId: String,
        val listingVideoId: String,
    ) : Media()

    @Parcelize
    data class VideoUploading(
        val listingId: String,
        val listingVideoId: String,
    ) : Media()
}
