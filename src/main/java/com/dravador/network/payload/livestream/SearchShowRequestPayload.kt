/*
 * Request body for a show search; every field has a default, so an empty call asks for relevance
 * order, default filters and 40 results.
 */
package com.dravador.network.payload.livestream

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchShowRequestPayload(
    @Json(name = "sort") val sort: String = "relevance",
    @Json(name = "filters") val filters: SearchShowRequestFilters = SearchShowRequestFilters(),
    @Json(name = "count") val count: Int = 40,
    @Json(name = "max_id") val maxId: String? = null,
    @Json(name = "query") val query:  String? = null
)
