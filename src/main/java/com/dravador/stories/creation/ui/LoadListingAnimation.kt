/*
 * Fetches cover shots for the first two listings with Glide, gives them to the overlay's listing
 * animation as image_0 and image_1, then passes the listing count to the overlay; any failure is
 * logged and ignored.
 */
package com.dravador.stories.creation.ui

import com.bumptech.glide.Glide
import com.dravador.stories.overlay.model.TaggedListing
import com.dravador.stories.utils.getBitmapForAsset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import timber.log.Timber

suspend fun CoroutineScope.loadListingAnimation(
    listings: ArrayList<TaggedListing>,
    fragment: StoriesCreationFragment
) {
    try {
        // Cover shots of the first two listings are loaded in parallel.
        val foregroundBitmapAsync = listings.firstOrNull()?.smallCoverShotUrl?.let {
            async {
                val glide = Glide.with(fragment.requireContext())
                glide.getBitmapForAsset(it)
            }
        }
        val backgroundBitmapAsync = listings.getOrNull(1)?.smallCoverShotUrl?.let {
            async {
                val glide = Glide.with(fragment.requireContext())
                glide.getBitmapForAsset(it)
            }
        }
        // Both loads start before either await, so they overlap; a missing listing or null URL
        // sends null for that slot.
        fragment.overlayCreationView.listingsAnimation.updateBitmap(
            "image_0",
            foregroundBitmapAsync?.await()
        )
        fragment.overlayCreationView.listingsAnimation.updateBitmap(
            "image_1",
            backgroundBitmapAsync?.await()
        )
        // Reached only if both bitmaps loaded; an earlier exception skips this count update.
        fragment.overlayCreationView.updateListingAnimation(listings.size)
    } catch (e: Exception) {
        Timber.v(e, "Failed to load listing animation image")
    }
}
