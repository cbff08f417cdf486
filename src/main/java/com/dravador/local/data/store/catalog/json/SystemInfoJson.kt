/*
 * Describes a size system with a required id and display name and three optional image URLs, each
 * null when absent.
 */
package com.dravador.local.data.store.catalog.json

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SystemInfoJson(
    val id: String,
    @Json(name = "display_name") val systemDisplay: String,
    @Json(name = "image_url_small") val smallIcon: String? = null,
    @Json(name = "image_url_large") val largeIcon: String? = null,
    @Json(name = "image_url_medium") val mediumIcon: String? = null
)
