/*
 * Wire model of ImagePayload, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.payloads.search

import com.dravador.network.json.search.image.BoundingBoxWrapperJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImagePayloadJson(
    @Json(name = "listing_id")
    val listingId: String?,
    @Json(name = "file")
    val file: String?,
    @Json(name = "box_data")
    val box_data: BoundingBoxWrapperJson?
)
