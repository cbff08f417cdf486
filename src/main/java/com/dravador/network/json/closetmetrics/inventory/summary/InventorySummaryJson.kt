/*
 * One inventory summary snapshot: creation time, total and average price, and item and listing
 * counts.
 */
package com.dravador.network.json.closetmetrics.inventory.summary

import com.dravador.network.json.money.MoneyJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/**
 * Every property is non-null, so a missing or null key fails parsing.
 */
@JsonClass(generateAdapter = true)
class InventorySummaryJson(
    @Json(name = "created_at") val createdAt: ZonedDateTime,
    @Json(name = "items_price") val itemsPrice: MoneyJson,
    @Json(name = "items_price_average") val itemsPriceAverage: MoneyJson,
    @Json(name = "items_count") val itemsCount: Int,
    @Json(name = "listings_count") val listingsCount: Int,
)
