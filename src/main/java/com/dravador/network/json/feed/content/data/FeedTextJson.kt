/*
 * Wire model of FeedText, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.feed.content.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedTextJson(
    @Json(name = "text")
    val text: String,
    @Json(name = "color")
    val color: String?,
    @Json(name = "style")
    val style: String?
)
