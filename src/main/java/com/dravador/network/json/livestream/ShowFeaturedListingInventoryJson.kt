/*
 * Wire model of ShowFeaturedListingInventory, one field for each field of the domain model, under its snake_case key,
 * plus multi_item, which tells a sold-out multi-item listing (SOLD_OUT) from a sold one (SOLD), as in a closet listing's inventory.
 */
package com.dravador.network.json.livestream

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShowFeaturedListingInventoryJson(
    @Json(name = "status")
    val status: String,
    @Json(name = "available_quantity")
    val availableQuantity: Int,
    @Json(name = "multi_item")
    val multiItem: Boolean?
)
