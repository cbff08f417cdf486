/*
 * Holds an ordered media list together with string tracking pairs as one Parcelable value.
 */
package com.dravador.listing.details.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A structured class containing the listing media list and tracking extras.
 */
@Parcelize
data class ListingMediaGallery(
    val media: List<Media>,
    val trackingProperties: Map<String, String>,
) : Parcelable {

    /**
     * Each constant's string value is the same as its own name.
     */
    companion object {
        const val MEDIA_DATA = "MEDIA_DATA"
        const val MEDIA_SELECTION = "MEDIA_SELECTION"
    }
}
