/*
 * Wire model of HostSuggestedShow, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.livestream

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HostSuggestedShowJson(
    @Json(name = "id")
    val id: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "live_viewer_count")
    val liveViewerCount: Int?,
    @Json(name = "promo_image")
    val promoImage: SmallImageJson,
    @Json(name = "status")
    val status: ShowStatusJson
)
