/*
 * Wire model of an inventory stats for Moshi, with the keys, types and nullability that
 * InventoryStatsJsonJsonAdapter reads and writes.
 */
package com.dravador.network.json.closetmetrics.inventory.summary.stats

import com.dravador.network.json.money.MoneyJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InventoryStatsJson(
    @Json(name = "items_price")
    val itemsPrice: MoneyJson,
    @Json(name = "items_price_average")
    val itemsPriceAverage: MoneyJson,
    @Json(name = "items_count")
    val itemsCount: Int,
    @Json(name = "listings_count")
    val listingsCount: Int
)
