/*
 * Wire shape of a feed view: one required layout read from the key layout.
 */
package com.dravador.network.json.feed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FeedViewJson(
    @Json(name = "layout")
    val layout: FeedLayoutJson
)
