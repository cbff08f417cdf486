/*
 * Flags choosing which offer, purchase, price and status controls the listing details bottom bar
 * shows.
 */
package com.dravador.listing.details

data class BottomBar(
    val showViewOffer: Boolean,
    val showMakeOffer: Boolean,
    val showBuyNow: Boolean,
    val showPriceDrop: Boolean,
    val showPriceLayout: Boolean,
    val showListingStatusView: Boolean,
    val showShippingDiscount: Boolean
)
