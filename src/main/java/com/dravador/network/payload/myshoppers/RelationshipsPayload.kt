/*
 * Wire model of a relationships payload for Moshi, with the keys, types and nullability that
 * RelationshipsPayloadJsonAdapter reads and writes.
 */
package com.dravador.network.payload.myshoppers

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RelationshipsPayload(
    @Json(name = "filters")
    val filtersPayload: FiltersPayload,
    @Json(name = "sort_by")
    val sortBy: String,
    @Json(name = "max_id")
    val nextMaxId: String?
)
