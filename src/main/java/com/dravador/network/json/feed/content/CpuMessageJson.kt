/*
 * Holds one Cpu message feed section as read from JSON, with the same count, data, more and type
 * shape as BundleSummaryJson.
 */
package com.dravador.network.json.feed.content

import com.dravador.network.json.feed.content.data.CpuMessageDataJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CpuMessageJson(
    @Json(name = "count")
    override val count: Int,
    @Json(name = "data")
    override val data: List<CpuMessageDataJson>,
    @Json(name = "more")
    override val more: FeedMoreJson?,
    @Json(name = "type")
    override val type: String,
) : FeedContentJson
