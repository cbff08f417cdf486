/*
 * Wire model of NavTextData, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.feed.content.data

import com.dravador.models.target.Target
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NavTextDataJson(
    @Json(name = "text")
    val text: FeedTextJson,
    @Json(name = "target")
    val target: Target
)
