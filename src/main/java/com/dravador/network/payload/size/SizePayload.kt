/*
 * Wire model of a size payload for Moshi, with the keys, types and nullability that
 * SizePayloadJsonAdapter reads and writes.
 */
package com.dravador.network.payload.size

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SizePayload(
    @Json(name = "width")
    val width: Int,
    @Json(name = "height")
    val height: Int
)
