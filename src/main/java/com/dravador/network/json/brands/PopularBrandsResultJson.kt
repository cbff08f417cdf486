/*
 * Wire model of PopularBrandsResult, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.brands

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PopularBrandsResultJson(
    @Json(name = "data")
    val data: List<PopularBrandSuggestionJson>
)
