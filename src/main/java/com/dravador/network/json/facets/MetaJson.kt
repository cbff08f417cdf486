/*
 * Wire model of a meta for Moshi, with the keys, types and nullability that
 * MetaJsonJsonAdapter reads and writes.
 */
package com.dravador.network.json.facets

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MetaJson(
    @Json(name = "facets")
    val facets: FacetsJson
)
