/*
 * Wire model of LocationInfo, one field for each field of the domain model, under its snake_case
 * key.
 */
package com.dravador.network.json.user.summary

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationInfoJson(
    @Json(name = "city")
    val city: String,
    @Json(name = "state")
    val state: String,
    @Json(name = "zip")
    val zip: String,
    @Json(name = "city_state_id")
    val cityStateId: String
)
