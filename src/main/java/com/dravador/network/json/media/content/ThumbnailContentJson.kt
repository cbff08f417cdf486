/*
 * Wire model of a media item's thumbnail: its small and large image URLs, either of which may be
 * missing.
 */
package com.dravador.network.json.media.content

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ThumbnailContentJson(
    @Json(name = "img_url_small")
    val urlSmall: String?,
    @Json(name = "img_url_large")
    val urlLarge: String?
)
