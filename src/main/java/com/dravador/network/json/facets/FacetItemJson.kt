/*
 * Holds one facet term and its count as read from JSON, and both fields are required.
 */
package com.dravador.network.json.facets

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FacetItemJson(
    @Json(name = "count")
    val count: Int,
    @Json(name = "term")
    val term: String
)
