/*
 * Wire form of a show feed section, read and written by ShowJsonJsonAdapter. count, data and type
 * are required, and more may be null.
 */
package com.dravador.network.json.feed.content

import com.dravador.network.json.livestream.ShowDetailsJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ShowJson(
    @Json(name = "count") override val count: Int,
    @Json(name = "data") override val data: List<ShowDetailsJson>,
    @Json(name = "more") override val more: FeedMoreJson?,
    @Json(name = "type") override val type: String
): FeedContentJson
