/*
 * A lifecycle ViewModel with no state or logic of its own that only nests plain data holders:
 * seller data for the listing screen, one entry per closet listing, and a pair of listing and
 * lister IDs.
 */
package com.dravador.listing.details

import androidx.lifecycle.ViewModel
import com.dravador.data.models.ListingDetails
import com.dravador.data.models.ShippingDiscountType
import com.dravador.data.models.nested.AppSuggestedUserBadges
import com.dravador.models.user.UserInfoDetails

class ListingDetailsViewModel : ViewModel() {

    /**
     * Only state and listingDetails are val; reassigning any other field changes what equals and
     * hashCode return for this instance.
     */
    data class SellerData(
        val state: ListingDetailsStickyAdapter.STATE,
        var webURL: String,
        var closet: List<AboutTheSellerUiData>,
        var user: UserInfoDetails?,
        val listingDetails: ListingDetails,
        var presentation: AppSuggestedUserBadges.SuggestedUserLevelPresentation?,
        var shipTime: Int,
        var shippingDiscountEnabled: Boolean,
        var videoEnabled: Boolean
    )

    data class AboutTheSellerUiData(
        var covershotId: String,
        var username: String,
        var userId: String,
        var shippingDiscountType: ShippingDiscountType?,
        var isAvailableForPurchase: Boolean,
        var hasVideo: Boolean,
        var id: String
    )

    data class SellSimilarData(
        val listingId: String, val listerId: String
    )

    companion object
}
