/*
 * Wire model of App, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.tracking

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppJson(
    @Json(name = "version")
    val version: String,
    @Json(name = "type")
    val type: String
)
