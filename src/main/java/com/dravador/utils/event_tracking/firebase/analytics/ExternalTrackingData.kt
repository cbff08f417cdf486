/*
 * Defines a closed set of analytics event payloads, each holding the fields one event needs plus a
 * trackLabel string. Because the base class is sealed, a when over ExternalTrackingData can cover
 * every subclass without an else branch.
 */
package com.dravador.utils.event_tracking.firebase.analytics

import com.dravador.data_model.models.ListingSummary
import com.dravador.models.domains.Money
import com.dravador.models.listing.brand.ListingBrand
import com.dravador.models.listing.catalog.Catalog
import com.dravador.utils.ScreenStackEntry
import java.math.BigDecimal

sealed class ExternalTrackingData {
    /**
     * Each subclass overrides this with a defaulted constructor property, so the fixed label
     * applies unless a caller passes another; data-class equality and hashCode include it.
     */
    abstract val trackLabel: String

    data class SignUpData @JvmOverloads constructor(val userId: String,
                          val gender:String,
                          val userOriginDomain: String,
                          val userDoNotSellFlag: Boolean,
                          override val trackLabel: String = "pm_sign_up"): ExternalTrackingData()
    data class SearchData @JvmOverloads constructor(val query:String,
                          override val trackLabel: String = "pm_search"):ExternalTrackingData()
    /**
     * Both properties are nullable, so a view event can be built with neither known.
     */
    data class ListingViewData @JvmOverloads constructor(val listingSummary: ListingSummary?,
                          val screenStack: List<ScreenStackEntry>?,
                          override val trackLabel: String = "pm_view_item"):ExternalTrackingData()
    data class ListingLikeTrackData @JvmOverloads constructor(val listingSummary: ListingSummary?,
                                    override val trackLabel: String = "pm_listing_like"):ExternalTrackingData()

    data class ListingCommentTrackData @JvmOverloads constructor(val listingSummary: ListingSummary?,
                                    override val trackLabel: String = "pm_listing_comment"):ExternalTrackingData()

    data class ListingCreateDataV2(val listingId:String,
                                   val brand: ListingBrand?,
                                   val catalog: Catalog?,
                                   val listingPrice: Money?,
                                   override val trackLabel: String = "pm_listing_create"):ExternalTrackingData()
    /**
     * The price is a BigDecimal with a separate currency string, not a Money as in
     * ListingCreateDataV2.
     */
    data class PurchaseData @JvmOverloads constructor( val listingDetails: ListingSummary?,
                             val totalPrice: BigDecimal,
                             val currency: String,
                             val lineItemCount: Int,
                             val orderId: String,
                             override val trackLabel: String = "pm_purchase"):ExternalTrackingData()
    data class OfferData @JvmOverloads constructor(
        val listingDetails: ListingSummary?,
        val offerPrice: BigDecimal,
        val currency: String,
        val lineItemCount: Int,
        val orderId: String,
        override val trackLabel: String = "pm_buyer_offer_initiate"):ExternalTrackingData()

    /**
     * cartType is a plain String, so no set of allowed values is enforced here.
     */
    data class CartData @JvmOverloads constructor(val listingDetails: ListingSummary?,
                        val cartType: String,
                        override val trackLabel: String = "pm_add_to_cart"):ExternalTrackingData()
}
