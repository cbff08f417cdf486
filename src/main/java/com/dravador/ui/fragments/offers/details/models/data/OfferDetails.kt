/*
 * Holds an offer's full details as Gson reads them from JSON. It adds buyer and seller info, the
 * offer history, listing data and counter-offer limits to the summary fields it hands up to
 * OfferSummary. Its helpers read only the first entry of listingsInfo.
 */
package com.dravador.ui.fragments.offers.details.models.data

import com.google.gson.annotations.SerializedName
import com.dravador.data_model.models.Domain
import com.dravador.data_model.models.Money
import com.dravador.data_model.models.inner_models.UserReference

/**
 * Only the val parameters get SerializedName names and become properties here; the plain
 * parameters are just passed on to OfferSummary.
 */
class OfferDetails(
    @SerializedName("offer_interactions")
    val interactions: List<OfferInteraction>,

    @SerializedName("buyer_info")
    val buyerInfo: UserReference,

    @SerializedName("seller_info")
    val sellerInfo: UserReference,

    @SerializedName("listings_price_amount")
    val listingsPriceAmount: Money,

    @SerializedName("listings_info")
    val listingsInfo: List<OfferListingInfo>,

    @SerializedName("buyer_sales_tax_amount")
    val buyerSalesTaxAmount: Money?,

    @SerializedName("seller_sales_tax_amount")
    val sellerSalesTaxAmount: Money?,

    @SerializedName("min_counter_offer_amt")
    val minCounterOfferAmount: Money,

    @SerializedName("max_counter_offer_amt")
    val maxCounterOfferAmount: Money,

    @SerializedName("min_seller_offer_amount")
    val minSellerOfferAmount: Money,

    @SerializedName("last_buyer_offer")
    val lastBuyerOffer: OfferInfo?,

    @SerializedName("last_seller_offer")
    val lastSellerOffer: OfferInfo?,

    id: String,
    orderId: String?,
    state: String,
    title: String,
    type: String,
    bundleId: String?,
    pictureUrl: String,
    originDomain: String,
    destinationDomain: String,
    processingFeeAmount: Money,
    shippingTaxAmount: Money
) : OfferSummary(
    id, orderId, state, title, type, bundleId, pictureUrl, originDomain, destinationDomain, processingFeeAmount, shippingTaxAmount
) {
    /**
     * Gives an empty string instead of null when there are no listings or the first one has no
     * size.
     */
    fun firstSizeLabel(homeDomain: Domain, viewingDomain: Domain) =
        listingsInfo.firstOrNull()?.size?.getDisplayWithSizeSet(homeDomain, viewingDomain) ?: ""

    /**
     * Unlike firstSizeLabel, this throws NoSuchElementException when listingsInfo is empty.
     */
    fun firstInfo() = listingsInfo.first()
}
