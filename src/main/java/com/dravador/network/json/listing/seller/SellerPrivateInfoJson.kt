/*
 * Wire model of what only the seller sees about a listing: stock keeping number, cost price and
 * free notes.
 */
package com.dravador.network.json.listing.seller

import com.dravador.network.json.money.MoneyJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SellerPrivateInfoJson(
    @Json(name = "sku")
    val sku: String?,
    @Json(name = "cost_price_amount")
    val costPrice: MoneyJson?,
    @Json(name = "other_info")
    val otherInfo: String?
)
