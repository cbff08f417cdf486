/*
 * Holds one bundle-summary feed section as read from JSON: an item count, a list of data entries,
 * an optional more link and a type string.
 */
package com.dravador.network.json.feed.content

import com.dravador.network.json.feed.content.data.BundleSummaryDataJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BundleSummaryJson(
    @Json(name = "count")
    override val count: Int,
    @Json(name = "data")
    override val data: List<BundleSummaryDataJson>,
    @Json(name = "more")
    override val more: FeedMoreJson?,
    @Json(name = "type")
    override val type: String
) : FeedContentJson
