/*
 * Wire model of FeedUnitData, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.feed.content.data

import com.dravador.models.feed.content.FeedContent
import com.dravador.models.feed.content.data.from.FeedActor
import com.dravador.network.json.feed.FeedViewJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedUnitDataJson(
    @Json(name = "content")
    val content: FeedContent,
    @Json(name = "footer")
    val footer: String,
    @Json(name = "from")
    val from: FeedActor,
    @Json(name = "story_type")
    val storyType: String,
    @Json(name = "view")
    val view: FeedViewJson
)
