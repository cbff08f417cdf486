/*
 * Wire model of one brand found by a brand search: its id, when the brand is known, and its name.
 */
package com.dravador.network.json.brands

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrandSearchItemJson(
    @Json(name = "id")
    val brandId: String?,
    @Json(name = "canonical_name")
    val brandName: String
)
