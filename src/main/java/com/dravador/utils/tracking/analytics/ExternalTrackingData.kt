/*
 * Defines a closed set of immutable event payloads for external analytics. A sender builds one
 * subclass per event, fills in its constructor values, and reads trackLabel to name the event.
 * Because the class is sealed, a `when` over it can be exhaustive, so adding a subclass means
 * every exhaustive `when` must gain a branch.
 */
package com.dravador.utils.tracking.analytics

import com.dravador.data_model.models.ListingSummary
import com.dravador.models.checkout.LineItem
import com.dravador.models.domains.Domain
import com.dravador.models.domains.Money
import com.dravador.models.listing.brand.ListingBrand
import com.dravador.models.listing.catalog.Catalog
import com.dravador.utils.ScreenStackEntry

/**
 * Data for events sent to external tracking. Each subclass carries the values for one
 * event type, which is identified by its [trackLabel].
 */
sealed class ExternalTrackingData {
    /**
     * Declared nullable, but every subclass shown overrides it with a fixed non-null literal.
     * Since each override lives in the class body, the label is left out of equals, hashCode,
     * toString and copy of each data class.
     */
    abstract val trackLabel: String?

    // Below are the classes that represent the data needed for tracking.

    data class AppLaunch(
        val isLoggedIn: Boolean,
        val visitorId: String,
        val localViewingDomain: String
    ): ExternalTrackingData() {
        override val trackLabel = "pm_app_launch"
    }

    /**
     * Only the visitor id is carried, unlike AppLaunch, which also sends login state and viewing
     * domain.
     */
    data class FirstVisitData(
        val visitorId: String
    ): ExternalTrackingData() {
        override val trackLabel = "pm_first_visit"
    }

    data class LogInData(
        val userId: String,
        val gender: String,
        val userOriginDomain: String,
        val abSegment: String
    ): ExternalTrackingData() {
        override val trackLabel = "pm_log_in"
    }

    data class SignUpData(
        val userId: String,
        val gender: String,
        val userOriginDomain: String,
        val userDoNotSellFlag: Boolean
    ): ExternalTrackingData() {
        override val trackLabel = "pm_sign_up"
    }

    data class ListingLikeTrackData(
        val listingSummary: ListingSummary?
    ): ExternalTrackingData() {
        override val trackLabel = "pm_listing_like"
    }

    /**
     * Uses the same label as ListingLikeTrackData but takes the other ListingSummary model, so
     * both classes produce one event name.
     */
    data class ListingLikeTrackDataV2(
        val listingSummary: com.dravador.models.listing.summary.ListingSummary?
    ): ExternalTrackingData() {
        override val trackLabel = "pm_listing_like"
    }

    data class ListingCommentTrackData(
        val listingSummary: ListingSummary?
    ): ExternalTrackingData() {
        override val trackLabel = "pm_listing_comment"
    }

    data class CartData(
        val listingDetails: ListingSummary?,
        val cartType: String,
        val isBuyNowDisabled: Boolean = false
    ): ExternalTrackingData() {
        /**
         * Callers that omit isBuyNowDisabled get false. The label stays the same whatever cartType
         * holds.
         */
        override val trackLabel = "pm_add_to_cart"
    }

    data class SearchData(
        val query: String
    ): ExternalTrackingData() {
        override val trackLabel = "pm_search"
    }

    data class ListingCreateDataV2(
        val listingId: String,
        val brand: ListingBrand?,
        val catalog: Catalog?,
        val listingPrice: Money?
    ): ExternalTrackingData() {
        override val trackLabel = "pm_listing_create"
    }

    data class ListingViewData(
        val listingSummary: ListingSummary?,
        val screenStack: List<ScreenStackEntry>?
    ): ExternalTrackingData() {
        /**
         * Both listingSummary and screenStack may be null, so consumers must handle a view event
         * without listing or navigation context.
         */
        override val trackLabel = "pm_view_item"
    }

    data class OfferData(
        val offerId: String,
        val lineItem: LineItem,
        val offer: Money,
        val lineItemCount: Int,
        val processingDomain: Domain
    ): ExternalTrackingData() {
        /**
         * Shares PurchaseData's shape of one LineItem, a count and a Domain, but the Money here is
         * the offer amount rather than an order total.
         */
        override val trackLabel = "pm_buyer_offer_initiate"
    }

    data class PurchaseData(
        val orderId: String,
        val lineItem: LineItem,
        val total: Money,
        val lineItemCount: Int,
        val processingDomain: Domain
    ): ExternalTrackingData() {
        override val trackLabel = "pm_purchase"
    }
}
