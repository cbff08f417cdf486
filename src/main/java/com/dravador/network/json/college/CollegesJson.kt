/*
 * Wire model of Colleges, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.college

import com.dravador.network.json.college.CollegeJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CollegesJson(
    @Json(name = "data")
    val data: List<CollegeJson>
)
