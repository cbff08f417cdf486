/*
 * Wire model of OrderSummaryData, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.feed.content.data

import com.dravador.models.target.Target
import com.dravador.network.json.money.MoneyJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderSummaryDataJson(
    @Json(name = "id")
    val id: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "picture_url")
    val pictureUrl: String,
    @Json(name = "total_price_amount")
    val totalPriceAmount: MoneyJson,
    @Json(name = "display_status")
    val displayStatus: String,
    @Json(name = "target")
    val target: Target
)
