/*
 * Wire model of NextPageIdInfo, one field for each field of the domain model, under its
 * snake_case key.
 */
package com.dravador.network.json.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NextPageIdInfoJson(
    @Json(name = "total")
    val total: Int?,
    @Json(name = "next_max_id")
    val nextMaxId: String?
)
