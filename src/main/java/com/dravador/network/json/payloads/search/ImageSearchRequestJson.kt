/*
 * Wire model of ImageSearchRequest, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.payloads.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageSearchRequestJson(
    @Json(name = "image")
    val image: ImagePayloadJson,
    @Json(name = "filters")
    val filters: ImageSearchFilterPayloadJson,
    @Json(name = "max_id")
    val maxId: String?
)
