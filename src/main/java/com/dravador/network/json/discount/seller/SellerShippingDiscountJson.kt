/*
 * Wire model of a shipping discount a seller offers: its amount, label, an optional footer,
 * whether it is enabled and why not.
 */
package com.dravador.network.json.discount.seller

import com.dravador.network.json.money.MoneyJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SellerShippingDiscountJson(
    @Json(name = "id")
    val id: String,
    @Json(name = "discount_amount")
    val discount: MoneyJson,
    @Json(name = "label")
    val label: String,
    @Json(name = "footer_message")
    val footerMessage: String?,
    @Json(name = "enabled")
    val enabled: Boolean,
    @Json(name = "error_message")
    val errorMessage: String?
)
