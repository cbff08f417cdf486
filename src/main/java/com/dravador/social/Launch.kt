/*
 * Closed set of launch requests; every case but OfferDetails carries a listing, and OfferDetails
 * carries only an offer id.
 */
package com.dravador.social

import androidx.compose.runtime.Stable
import com.dravador.models.listing.summary.ListingSummary
import com.dravador.models.tracking.EventDetail

sealed interface Launch {
    @Stable
    data class Share(val listing: ListingSummary): Launch

    @Stable
    data class OfferDetails(val offerId: String): Launch

    @Stable
    data class SelectUserDialog(val listing: ListingSummary): Launch

    @Stable
    data class SizeSelectorDialog(val listing: ListingSummary): Launch

    /**
     * Besides the listing, carries its position and an EventDetail.Screen in the on property.
     */
    @Stable
    data class ListingAction(val listing: ListingSummary, val position: Int, val on: EventDetail.Screen): Launch
}
