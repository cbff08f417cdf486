/*
 * Wire model of how a seller shipping discount is shown: the amount text and its label.
 */
package com.dravador.network.json.discount.seller

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SellerShippingDiscountDisplayInfoJson(
    @Json(name = "amount")
    val amount: String,
    @Json(name = "label")
    val label: String
)
