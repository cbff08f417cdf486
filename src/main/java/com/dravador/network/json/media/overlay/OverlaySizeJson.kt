/*
 * Wire model of an overlay size for Moshi, with the keys, types and nullability that
 * OverlaySizeJsonJsonAdapter reads and writes.
 */
package com.dravador.network.json.media.overlay

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OverlaySizeJson(
    @Json(name = "width")
    val width: Float,
    @Json(name = "height")
    val height: Float
)
