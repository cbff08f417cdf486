/*
 * Wire model of ShareBanner, one field for each field of the domain model, under its snake_case
 * key.
 */
package com.dravador.network.json.listing.share

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShareBannerJson(
    @Json(name = "image_url")
    val imageUrl: String,
    @Json(name = "bg_color")
    val bgColor: String
)
