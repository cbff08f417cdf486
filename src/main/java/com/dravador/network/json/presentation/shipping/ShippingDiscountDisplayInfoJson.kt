/*
 * Wire model of how a shipping discount is shown: the amount text and its label.
 */
package com.dravador.network.json.presentation.shipping

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShippingDiscountDisplayInfoJson(
    @Json(name = "amount")
    val amount: String,
    @Json(name = "label")
    val label: String
)
