/*
 * One size of a listing asked for in an order or offer, with its quantity.
 */
package com.dravador.network.payload.commerce

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SizeRequestPayload(
    @Json(name = "size_id")
    val sizeId: String,
    @Json(name = "quantity")
    val quantity: Int
)
