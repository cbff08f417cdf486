/*
 * Wire model of Distance, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.shipping.pickup

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DistanceJson(
    @Json(name = "value")
    val value: Double,
    @Json(name = "unit")
    val unit: String
)
