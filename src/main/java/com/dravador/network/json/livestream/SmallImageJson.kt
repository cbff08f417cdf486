/*
 * Wire model of SmallImage, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.livestream

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SmallImageJson(
    @Json(name = "url")
    val url: String,
    @Json(name = "width")
    val width: Int?,
    @Json(name = "height")
    val height: Int?
)
