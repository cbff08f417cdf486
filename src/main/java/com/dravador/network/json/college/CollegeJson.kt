/*
 * Wire model of College, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.college

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CollegeJson(
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String
)
