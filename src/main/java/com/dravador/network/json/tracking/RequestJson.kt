/*
 * Wire model of Request, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.tracking

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestJson(
    @Json(name = "at")
    val at: Double
)
