/*
 * Wire model of GuidedSearchFiltersData, one field for each field of the domain model, under its
 * snake_case key.
 */
package com.dravador.network.json.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GuidedSearchFiltersDataJson(
    @Json(name = "bubble_texts")
    val bubbleTexts: List<String>
)
