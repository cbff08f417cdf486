/*
 * The selling rules the server sets for listings (Gson, from the feature settings): the lowest
 * price a listing may be listed and sold at, and the fee taken on a sale — a flat fee for prices
 * under a limit, a percentage of the price above it. The editor, the offer screens and the
 * earnings helpers read it; without settings the defaults below apply.
 */
package com.dravador.data_model.models.inner_models

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.math.RoundingMode

data class ListingFeature(
    @SerializedName("minimum_selling_price")
    val minimumSellingPrice: BigDecimal = BigDecimal(3),
    @SerializedName("minimum_listing_price")
    val minimumListingPrice: BigDecimal = BigDecimal(3),
    @SerializedName("fee_percentage")
    val feePercentage: BigDecimal = BigDecimal(20),
    @SerializedName("flat_fee")
    val flatFee: BigDecimal = BigDecimal.ZERO,
    @SerializedName("flat_fee_price_limit")
    val flatFeePriceLimit: BigDecimal = BigDecimal.ZERO
) {
    /**
     * The fee for a sale at price: the flat fee below the limit, else the percentage of the price
     * rounded to cents (20 percent of 25.50 is 5.10).
     */
    fun getFeeForListingPrice(price: BigDecimal): BigDecimal =
        if (price < flatFeePriceLimit) {
            flatFee
        } else {
            price.multiply(feePercentage).divide(BigDecimal(100), 2, RoundingMode.HALF_UP)
        }

    /** A price the listing can be sold at: at least the minimum selling price. */
    fun isValidSellingPrice(price: BigDecimal): Boolean = price >= minimumSellingPrice

    /** A price the listing can be listed at: at least the minimum listing price. */
    fun isValidListingPrice(price: BigDecimal): Boolean = price >= minimumListingPrice
}
