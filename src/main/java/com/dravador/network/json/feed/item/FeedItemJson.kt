/*
 * Wire shape of a feed item. Each JSON key named in the Json annotations maps to one property, and
 * the header is nested as FeedHeaderJson.
 */
package com.dravador.network.json.feed.item

import com.dravador.models.feed.content.FeedContent
import com.dravador.models.feed.content.data.from.FeedActor
import com.dravador.network.json.feed.FeedViewJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/**
 * content, story_type and view are non-null, so parsing needs them. header, footer, created_at and
 * from may be absent or null.
 */
@JsonClass(generateAdapter = true)
class FeedItemJson(
    @Json(name = "header") val header: FeedHeaderJson?,
    @Json(name = "footer") val footer: String?,
    @Json(name = "created_at") val createdAt: ZonedDateTime?,
    @Json(name = "content") val content: FeedContent,
    @Json(name = "from") val from: FeedActor?,
    @Json(name = "story_type") val storyType: String,
    @Json(name = "view") val view: FeedViewJson,
)
