/*
 * Wire model of BidInfo, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.livestream.auction

import com.dravador.network.json.money.MoneyJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BidInfoJson(
    @Json(name = "created_at")
    val createdAt: String,
    @Json(name = "bidder")
    val bidder: BidderJson,
    @Json(name = "bid_amount")
    val bidAmount: MoneyJson
)
