/*
 * Wire model of ProfileV2, one field for each field of the domain model, under its snake_case
 * key.
 */
package com.dravador.network.json.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileV2Json(
    @Json(name = "description")
    val description: String?,
    @Json(name = "city")
    val city: String?,
    @Json(name = "state")
    val state: String?,
    @Json(name = "zip")
    val zip: String?,
    @Json(name = "city_state_id")
    val cityStateId: String?,
    @Json(name = "website")
    val website: String?,
    @Json(name = "college_id")
    val collegeId: String?,
    @Json(name = "college_name")
    val collegeName: String?,
    @Json(name = "college_year")
    val collegeYear: String?
)
