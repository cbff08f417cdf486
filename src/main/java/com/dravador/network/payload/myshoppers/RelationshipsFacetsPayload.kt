/*
 * Pairs required filter counts and facet names with a count that defaults to 0 when the JSON omits
 * it.
 */
package com.dravador.network.payload.myshoppers

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RelationshipsFacetsPayload(
    @Json(name = "filters")
    val filtersPayload: FiltersPayload,
    @Json(name = "facets")
    val facets: List<String>,
    @Json(name = "count")
    val count: Int = 0
)
