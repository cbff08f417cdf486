/*
 * Wire model of an auction run in a show: the auctioned object and its type, the show, who
 * created and who sells it, the base price, when it starts and ends and how long it runs.
 */
package com.dravador.network.json.livestream.auction

import com.dravador.network.json.money.MoneyJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class AuctionJson(
    @Json(name = "id")
    val id: String,
    @Json(name = "object_id")
    val objectId: String,
    @Json(name = "type")
    val type: String,
    @Json(name = "show_id")
    val showId: String,
    @Json(name = "creator_id")
    val creatorId: String,
    @Json(name = "seller_id")
    val sellerId: String,
    @Json(name = "base_price_amount")
    val basePriceAmount: MoneyJson,
    @Json(name = "start_at")
    val startAt: ZonedDateTime,
    @Json(name = "end_at")
    val endAt: ZonedDateTime,
    @Json(name = "duration_seconds")
    val durationSeconds: String,
    @Json(name = "created_at")
    val createdAt: ZonedDateTime,
    @Json(name = "updated_at")
    val updatedAt: ZonedDateTime
)
