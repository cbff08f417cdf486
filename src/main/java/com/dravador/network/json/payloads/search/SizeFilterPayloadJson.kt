/*
 * Wire model of SizeFilterPayload, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.payloads.search

import com.dravador.network.converter.SerializeNulls
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@SerializeNulls
@JsonClass(generateAdapter = true)
data class SizeFilterPayloadJson(
    @Json(name = "include")
    val include: List<String>?,
    @Json(name = "my_size_v2")
    val mySizeV2: String?
)
