/*
 * Wire model of the video part of a media item: its URLs at 360p and 720p.
 */
package com.dravador.network.json.media.content

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoContentJson(
    @Json(name = "360p")
    val videoUrl360: String,
    @Json(name = "720p")
    val videoUrl720: String
)
