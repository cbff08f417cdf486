/*
 * Holds capture settings as a sealed Parcelable hierarchy, so @Parcelize can write each subtype to
 * a Parcel and read it back as that subtype, and a when over a CaptureMode must cover Image,
 * Video, Both and CoverShot. Every subtype exposes totalMediaCount and a nullable listingId.
 */
package com.dravador.listing.editor.capture.container

import android.os.Parcel
import android.os.Parcelable
import com.dravador.ui.fragments.picker.VideoDatum
import java.time.Duration
import kotlinx.android.parcel.Parcelize

// Parcelable capture configuration, one subtype per kind of capture
sealed class CaptureMode : Parcelable {
    /**
     * Declared abstract so each subtype supplies it as a constructor property, letting code that
     * holds only a CaptureMode read it.
     */
    abstract val totalMediaCount: Int
    abstract val listingId: String?

    @Parcelize
    data class Image(
        val mode: Int,
        val maxAllowedImages: Int,
        override val totalMediaCount: Int,
        override val listingId: String?
    ) : CaptureMode()

    @Parcelize
    data class Video(
        val maxAllowedVideos: Int,
        override val totalMediaCount: Int,
        val maxDuration: Duration,
        val selectedVideo: VideoDatum?,
        val serverVideoId: String?,
        override val listingId: String?
    ) : CaptureMode()

    /**
     * Both combines the image fields of Image with the video fields of Video in one value.
     */
    @Parcelize
    data class Both(
        val mode: Int,
        val maxAllowedImages: Int,
        val maxAllowedVideos: Int,
        override val totalMediaCount: Int,
        val maxDuration: Duration,
        val selectedVideo: VideoDatum?,
        val serverVideoId: String?,
        override val listingId: String?
    ) : CaptureMode()

    /**
     * CoverShot has video limits but no selectedVideo or serverVideoId.
     */
    @Parcelize
    data class CoverShot(
        val showDrafts: Boolean,
        val maxAllowedImages: Int,
        val maxAllowedVideos: Int,
        val maxDuration: Duration,
        override val totalMediaCount: Int,
        override val listingId: String?
    ) : CaptureMode()
}
