/*
 * Wire shape of a feed response: a required, non-null list of feed items read from the JSON key
 * data.
 */
package com.dravador.network.json.feed

import com.dravador.network.json.feed.item.FeedItemJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FeedResponseJson(
    @Json(name = "data")
    val items: List<FeedItemJson>,
)
