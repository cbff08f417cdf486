/*
 * Wire model of a listing picture: its id, the image URLs in the sizes the server offers, its
 * uploader and which default picture it stands for, if any.
 */
package com.dravador.network.json.listing.image

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ListingImageJson(
    @Json(name = "id")
    val id: String,
    @Json(name = "url")
    val url: String,
    @Json(name = "url_small")
    val urlSmall: String,
    @Json(name = "url_large")
    val urlLarge: String?,
    @Json(name = "creator_username")
    val creatorUsername: String?,
    @Json(name = "default_type")
    val defaultType: String?
)
