/*
 * Nests the price drop under the JSON key listing_price_drop.
 */
package com.dravador.ui.fragments.offers.models

import com.google.gson.annotations.SerializedName

data class ListingOfferPriceDropWrapper(
    @SerializedName("listing_price_drop")
    val listingDrop: ListingOfferPriceDrop,
)
