/*
 * Wire model of FacetPayload: the facet names asked for, with the search filters, query, sort order and count.
 */
package com.dravador.network.json.payloads.facets

import com.dravador.network.json.payloads.search.FiltersPayloadJson
import com.dravador.network.json.payloads.search.QueryAndFacetFiltersPayloadJson
import com.dravador.network.converter.SerializeNulls
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@SerializeNulls
@JsonClass(generateAdapter = true)
data class FacetsPayloadJson(
    @Json(name = "facets")
    val facets: List<String>,
    @Json(name = "filters")
    val filtersPayload: FiltersPayloadJson,
    @Json(name = "query")
    val query: String?,
    @Json(name = "query_and_facet_filters")
    val queryAndFacetFiltersPayload: QueryAndFacetFiltersPayloadJson?,
    @Json(name = "sort_by")
    val sortBy: String?,
    @Json(name = "count")
    val count: Int
)
