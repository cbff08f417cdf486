/*
 * Wire shape of a feed header: an optional layout object and a required title string.
 */
package com.dravador.network.json.feed.item

import com.dravador.network.json.feed.FeedLayoutJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FeedHeaderJson(
    @Json(name = "layout")
    val layout: FeedLayoutJson?,
    @Json(name = "title")
    val title: String
)
