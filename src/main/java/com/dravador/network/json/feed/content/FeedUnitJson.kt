/*
 * Wire model of a feed unit for Moshi, with the keys, types and nullability that
 * FeedUnitJsonJsonAdapter reads and writes.
 */
package com.dravador.network.json.feed.content

import com.dravador.network.json.feed.content.data.FeedUnitDataJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedUnitJson(
    @Json(name = "count")
    val count: Int,
    @Json(name = "data")
    val data: List<FeedUnitDataJson>,
    @Json(name = "more")
    val more: FeedMoreJson?,
    @Json(name = "type")
    val type: String
)
