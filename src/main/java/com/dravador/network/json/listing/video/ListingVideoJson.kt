/*
 * Wire model of a listing video for Moshi, with the keys, types and nullability that
 * ListingVideoJsonJsonAdapter reads and writes.
 */
package com.dravador.network.json.listing.video

import com.dravador.network.json.media.MediaContentJson
import com.dravador.network.json.media.overlay.OverlayJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ListingVideoJson(
    @Json(name = "id")
    val id: String,
    @Json(name = "status")
    val status: String,
    @Json(name = "media")
    val mediaJson: MediaContentJson?,
    @Json(name = "overlay")
    val overlays: List<OverlayJson>?
)
