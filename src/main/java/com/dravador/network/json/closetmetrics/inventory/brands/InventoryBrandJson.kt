/*
 * Wire model of one brand in the seller's inventory insights: the brand, the total and average
 * price of its items, and how many items and listings it has.
 */
package com.dravador.network.json.closetmetrics.inventory.brands

import com.dravador.network.json.listing.brand.ListingBrandJson
import com.dravador.network.json.money.MoneyJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InventoryBrandJson(
    @Json(name = "brand_obj")
    val brandObject: ListingBrandJson,
    @Json(name = "items_price")
    val itemsPrice: MoneyJson,
    @Json(name = "items_price_average")
    val itemsPriceAverage: MoneyJson,
    @Json(name = "items_count")
    val itemsCount: Int,
    @Json(name = "listings_count")
    val listingsCount: Int
)
