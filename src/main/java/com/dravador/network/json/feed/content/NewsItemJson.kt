/*
 * Raw news-item feed block as Moshi reads it, with each property bound to the JSON key of the same
 * name.
 */
package com.dravador.network.json.feed.content

import com.dravador.network.json.feed.content.data.NewsItemDataJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NewsItemJson(

    @Json(name = "count")
    val count: Int,
    @Json(name = "data")
    val data: List<NewsItemDataJson>,
    @Json(name = "more")
    val more: FeedMoreJson?,
    @Json(name = "type")
    val type: String,
)
