/*
 * Holds one listing's cover image plus optional picture and video lists, keyed by creator and
 * listing ids, and is parcelable for Android bundles.
 */
package com.dravador.ui.fragments.livestream.listingstray.models

import android.os.Parcelable
import com.dravador.models.listing.image.ListingImage
import com.dravador.models.listing.video.ListingVideo
import kotlinx.parcelize.Parcelize

@Parcelize
data class FeaturedListingMedia(
    val creatorId: String,
    val listingId: String,
    val covershot: ListingImage,
    val pictures: List<ListingImage>?,
    val videos: List<ListingVideo>?,
) : Parcelable
