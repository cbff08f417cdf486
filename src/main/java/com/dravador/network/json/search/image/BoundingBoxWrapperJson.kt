/*
 * Wire model of BoundingBoxWrapper, one field for each field of the domain model, under its
 * snake_case key.
 */
package com.dravador.network.json.search.image

import com.dravador.network.json.search.image.BoundingBoxJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BoundingBoxWrapperJson(
    @Json(name = "bounding_box")
    val boundingBox: BoundingBoxJson,
    @Json(name = "ncid")
    val ncid: String
)
