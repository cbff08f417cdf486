/*
 * Wire model of the picture drawn over a story's media when the overlay is not baked into it: its address.
 */
package com.dravador.network.json.feed.content.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OverlayMediaContentJson(
    @Json(name = "url")
    val url: String
)
