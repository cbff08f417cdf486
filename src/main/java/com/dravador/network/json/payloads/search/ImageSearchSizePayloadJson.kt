/*
 * Wire model of ImageSearchSizePayload, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.payloads.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageSearchSizePayloadJson(
    @Json(name = "my_size")
    val mySize: Boolean?
)
