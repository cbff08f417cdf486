/*
 * Parcelable states of the quick-list flow, so the current state can be written to a Bundle or
 * Parcel. Init carries nothing, each other state carries the listing id, and the created and
 * updated states also record whether the listing is certified.
 */
package com.dravador.ui.fragments.livestream.create.quicklist

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class QuickListState : Parcelable {
    @Parcelize
    object Init : QuickListState()

    @Parcelize
    data class ListingIdCreated(
        val listingId: String,
        val isListingCertified: Boolean,
    ) : QuickListState()

    @Parcelize
    data class ListingUpdated(
        val listingId: String,
        val isListingCertified: Boolean
    ) : QuickListState()

    @Parcelize
    data class ListingPublished(
        val listingId: String,
    ) : QuickListState()

    @Parcelize
    data class ListingTagged(
        val listingId: String,
    ) : QuickListState()
}
