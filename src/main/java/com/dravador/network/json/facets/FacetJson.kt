/*
 * Wire shape of one facet. The JSON key _type maps to type, total falls back to 0 when absent, and
 * the other fields are required.
 */
package com.dravador.network.json.facets

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FacetJson(
    @Json(name = "total")
    val total: Int = 0,
    @Json(name = "missing")
    val missing: Int,
    @Json(name = "_type")
    val type: String,
    @Json(name = "other")
    val other: Int,
    @Json(name = "terms")
    val terms: List<FacetItemJson>
)
