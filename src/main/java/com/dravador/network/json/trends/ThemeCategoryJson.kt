/*
 * Wire model of ThemeCategory, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.trends

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ThemeCategoryJson(
    @Json(name = "id")
    val id: String,
    @Json(name = "display")
    val display: String,
    @Json(name = "category_features")
    val categoryFeatures: List<ThemeCategoryFeatureJson>?
)
