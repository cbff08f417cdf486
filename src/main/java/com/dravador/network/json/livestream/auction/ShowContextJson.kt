/*
 * Wire model of ShowContext, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.livestream.auction

import com.dravador.network.json.money.MoneyJson
import com.dravador.network.json.user.UserReferenceJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShowContextJson(
    @Json(name = "show_id")
    val showId: String,
    @Json(name = "base_price_amount")
    val basePriceAmount: MoneyJson?,
    @Json(name = "highest_bid_amount")
    val highestBidAmount: MoneyJson?,
    @Json(name = "highest_bidder")
    val highestBidder: UserReferenceJson?,
    @Json(name = "auction_duration_seconds")
    val auctionDurationSeconds: Int? = null,
    @Json(name = "auction_payment_failed_buyer")
    val auctionPaymentFailedBuyer: UserReferenceJson? = null
)
