/*
 * Wire model of the image part of a media item: the URL of its default rendition.
 */
package com.dravador.network.json.media.content

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageContentJson(
    @Json(name = "default")
    val default: String
)
