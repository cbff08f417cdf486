/*
 * The inventory part of a quick-list creation body: the sizes offered and how many of each.
 */
package com.dravador.network.payload.listing

import com.dravador.models.listing.size.SizeQuantity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuickListInventoryPayload(
    @Json(name = "size_quantities")
    val sizeQuantities: List<SizeQuantity>
)
