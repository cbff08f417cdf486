/*
 * Wire model of FeaturedMediaData, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.livestream.chat

import com.dravador.models.livestream.chat.ContentType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeaturedMediaDataJson(
    @Json(name = "content_url")
    val contentUrl: String,
    @Json(name = "content_type")
    val contentType: ContentType
)
