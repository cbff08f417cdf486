/*
 * Wire model of QuickListingSummary, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.listing.quick

import com.dravador.network.json.listing.image.ListingImageJson
import com.dravador.network.json.listing.inventory.InventoryJson
import com.dravador.network.json.money.MoneyJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuickListingSummaryJson(
    @Json(name = "id")
    val id: String,
    @Json(name = "covershot")
    val covershot: ListingImageJson,
    @Json(name = "price")
    val price: MoneyJson,
    @Json(name = "inventory")
    val inventory: InventoryJson
)
