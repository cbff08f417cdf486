/*
 * Wire model of the brands a brand search found, under data.
 */
package com.dravador.network.json.brands

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrandSearchResultsJson(
    @Json(name = "data")
    val data: List<BrandSearchItemJson>
)
