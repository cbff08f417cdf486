/*
 * Wire model of FeedImage, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.feed.content.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedImageJson(
    @Json(name = "url")
    val url: String,
    @Json(name = "width")
    val width: Int?,
    @Json(name = "height")
    val height: Int?
)
