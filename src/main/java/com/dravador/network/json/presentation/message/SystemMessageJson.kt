/*
 * Wire model of a system message shown on a page: an optional name, the text, where a tap leads
 * and its images.
 */
package com.dravador.network.json.presentation.message

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SystemMessageJson(
    @Json(name = "name")
    val name: String?,
    @Json(name = "message")
    val message: String,
    @Json(name = "destination_url")
    val destinationUrl: String,
    @Json(name = "image_url")
    val imageUrl: String?,
    @Json(name = "right_image_url")
    val rightImageUrl: String?
)
