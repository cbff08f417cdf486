/*
 * Wire model of InfoMessageData, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.feed.content.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InfoMessageDataJson(
    @Json(name = "image")
    val image: FeedImageJson,
    @Json(name = "text")
    val text: FeedTextJson
)
