/*
 * Wire form of an empty feed item, in which count may be absent or null while data and type must
 * be present.
 */
package com.dravador.network.json.feed.content

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class EmptyItemJson(
    @param:Json(name = "count") override val count: Int?,
    @param:Json(name = "data") override val data: List<Any>,
    @param:Json(name = "more") override val more: FeedMoreJson?,
    @param:Json(name = "type") override val type: String,
) : FeedContentJson
