/*
 * Gson fills this listing metadata from JSON, mapping snake_case keys onto two fields.
 */
package com.dravador.data.models

import com.dravador.data_model.models.Money
import com.google.gson.annotations.SerializedName

/**
 * A null or absent earnings amount leaves earningsAmount null.
 */
data class ListingDetailMeta(
    @SerializedName("offer_shipping_discount_type") val offerShippingDiscountType: String,
    @SerializedName("earnings_amount") val earningsAmount: Money?,
)
