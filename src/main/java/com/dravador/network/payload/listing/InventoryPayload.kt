/*
 * Wire model of a listing's inventory as the editor sends it: availability status, whether it holds
 * several items, the quantity of each size and the revision it was edited from, as
 * InventoryPayloadJsonAdapter reads and writes them.
 */
package com.dravador.network.payload.listing

import com.dravador.models.listing.size.SizeQuantity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InventoryPayload(
    @Json(name = "status")
    val status: String,
    @Json(name = "multi_item")
    val isMultiItem: Boolean,
    @Json(name = "size_quantities")
    val sizeQuantities: List<SizeQuantity>?,
    @Json(name = "size_quantity_revision")
    val revision: Int
)
