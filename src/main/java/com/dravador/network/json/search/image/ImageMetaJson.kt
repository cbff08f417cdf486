/*
 * Wire model of ImageMeta, one field for each field of the domain model, under its snake_case
 * key.
 */
package com.dravador.network.json.search.image

import com.dravador.network.json.search.image.BoundingBoxWrapperJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageMetaJson(
    @Json(name = "bounding_boxes")
    val boundingBoxes: List<BoundingBoxWrapperJson>,
    @Json(name = "current_box")
    val currentBox: BoundingBoxWrapperJson,
    @Json(name = "id")
    val id: String
)
