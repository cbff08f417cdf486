/*
 * Wire model of FeaturedHost, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.livestream

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeaturedHostJson(
    @Json(name = "user_id")
    val userId: String,
    @Json(name = "camera_state")
    val cameraState: String
)
