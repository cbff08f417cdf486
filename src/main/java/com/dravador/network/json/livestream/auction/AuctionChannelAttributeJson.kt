/*
 * Wire model of AuctionChannelAttribute, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.livestream.auction

import com.dravador.network.json.money.MoneyJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class AuctionChannelAttributeJson(
    @Json(name = "id")
    val id: String,
    @Json(name = "state")
    val state: String,
    @Json(name = "start_at")
    val startAt: ZonedDateTime,
    @Json(name = "end_at")
    val endAt: ZonedDateTime,
    @Json(name = "base_price_amount")
    val basePriceAmount: MoneyJson,
    @Json(name = "highest_bid_info")
    val highestBidInfo: BidInfoJson?
)
