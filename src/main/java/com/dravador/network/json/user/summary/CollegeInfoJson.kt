/*
 * Wire model of the college the user gave: its id, name and, if given, the graduation year.
 */
package com.dravador.network.json.user.summary

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CollegeInfoJson(
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "year")
    val year: Int?
)
