/*
 * Gson model for a listing's shipping discount type string and its optional earnings Money amount.
 */
package com.dravador.data_model.models

import com.google.gson.annotations.SerializedName

data class ListingDetailMeta(
    @SerializedName("offer_shipping_discount_type") val offerShippingDiscountType: String,
    @SerializedName("earnings_amount")  val earningsAmount: Money?,
)
