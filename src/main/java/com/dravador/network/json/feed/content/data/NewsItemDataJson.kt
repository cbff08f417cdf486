/*
 * Wire model of NewsItemData, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.feed.content.data

import com.dravador.models.feed.content.data.from.FeedActor
import com.dravador.models.target.Target
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewsItemDataJson(
    @Json(name = "id")
    val id: String,
    @Json(name = "actor")
    val actor: FeedActor?,
    @Json(name = "message")
    val message: String,
    @Json(name = "icon")
    val icon: FeedImageJson,
    @Json(name = "read")
    val read: Boolean,
    @Json(name = "target")
    val target: Target?
)
