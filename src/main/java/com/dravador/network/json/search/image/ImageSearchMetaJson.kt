/*
 * Wire model of ImageSearchMeta, one field for each field of the domain model, under its
 * snake_case key.
 */
package com.dravador.network.json.search.image

import com.dravador.network.json.search.image.ImageMetaJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageSearchMetaJson(
    @Json(name = "next_max_id")
    val nextMaxId: String?,
    @Json(name = "image")
    val image: ImageMetaJson
)
