/*
 * Wire model of OrderRequestPayload, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.payload.commerce

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderRequestPayloadJson(
    @Json(name = "filters")
    val filters: OrderRequestFiltersPayloadJson?,
    @Json(name = "query")
    val query: String?,
    @Json(name = "max_id")
    val maxId: String?
)
