/*
 * Wire model of an overlay center for Moshi, with the keys, types and nullability that
 * OverlayCenterJsonJsonAdapter reads and writes.
 */
package com.dravador.network.json.media.overlay

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OverlayCenterJson(
    @Json(name = "x")
    val x: Float,
    @Json(name = "y")
    val y: Float
)
