/*
 * Wire model of PopularBrandSuggestion, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.brands

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PopularBrandSuggestionJson(
    @Json(name = "id")
    val id: String,
    @Json(name = "canonical_name")
    val canonicalName: String
)
