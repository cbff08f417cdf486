/*
 * Wire model of the price drop offered when editing a listing: the target price and an optional
 * footer text.
 */
package com.dravador.network.json.listing.presentation.edit

import com.dravador.network.json.money.MoneyJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditPriceDropJson(
    @Json(name = "target_price_amount")
    val targetPrice: MoneyJson,
    @Json(name = "footer_text")
    val footerText: String?
)
