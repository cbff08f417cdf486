/*
 * Wire model of UserProfileInfo, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.user.session

import com.dravador.network.json.user.summary.CollegeInfoJson
import com.dravador.network.json.user.summary.LocationInfoJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserProfileInfoJson(
    @Json(name = "college")
    val college: CollegeInfoJson?,
    @Json(name = "location")
    val location: LocationInfoJson?,
    @Json(name = "website")
    val website: String?
)
