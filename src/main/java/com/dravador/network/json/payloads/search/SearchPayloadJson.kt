/*
 * Wire model of SearchPayload, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.payloads.search

import com.dravador.network.converter.SerializeNulls
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@SerializeNulls
@JsonClass(generateAdapter = true)
data class SearchPayloadJson(
    @Json(name = "filters")
    val filtersPayload: FiltersPayloadJson,
    @Json(name = "query")
    val query: String?,
    @Json(name = "query_and_facet_filters")
    val queryAndFacetFiltersPayload: QueryAndFacetFiltersPayloadJson?,
    @Json(name = "sort_by")
    val sortBy: String?,
    @Json(name = "max_id")
    val maxId: String?
)
