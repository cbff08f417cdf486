/*
 * Wire model of Id, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.id

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IdJson(
    @Json(name = "id")
    val id: String
)
