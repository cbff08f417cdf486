/*
 * Wire model of BoundingBox, one field for each field of the domain model, under its snake_case
 * key.
 */
package com.dravador.network.json.search.image

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BoundingBoxJson(
    @Json(name = "x")
    val x: Float,
    @Json(name = "y")
    val y: Float,
    @Json(name = "w")
    val w: Float,
    @Json(name = "h")
    val h: Float
)
