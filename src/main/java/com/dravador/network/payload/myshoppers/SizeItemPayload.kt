/*
 * Wire model of a size item payload for Moshi, with the keys, types and nullability that
 * SizeItemPayloadJsonAdapter reads and writes.
 */
package com.dravador.network.payload.myshoppers

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SizeItemPayload(
    @Json(name = "quantity")
    val quantity: Int,
    @Json(name = "size_id")
    val sizeId: String
)
