/*
 * Wire model of the icon a banner shows: the address of its image.
 */
package com.dravador.network.json.presentation.image

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageIconJson(
    @Json(name = "url")
    val url: String
)
