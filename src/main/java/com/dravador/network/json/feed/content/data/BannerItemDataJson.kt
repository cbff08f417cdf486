/*
 * Wire model of BannerItemData, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.feed.content.data

import com.dravador.models.feed.content.data.from.FeedActor
import com.dravador.models.target.Target
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BannerItemDataJson(
    @Json(name = "message")
    val message: String,
    @Json(name = "actor")
    val actor: FeedActor?,
    @Json(name = "target")
    val target: Target?,
    @Json(name = "bg_color")
    val bgColor: String?
)
