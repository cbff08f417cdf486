/*
 * Wire model of Theme, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.trends

import com.dravador.network.json.listing.brand.ListingBrandJson
import com.dravador.network.json.listing.color.ListingColorJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ThemeJson(
    @Json(name = "conditions")
    val conditions: List<String>?,
    @Json(name = "colors")
    val colors: List<ListingColorJson>?,
    @Json(name = "keyword")
    val keyword: String?,
    @Json(name = "brands")
    val brands: List<ListingBrandJson>?,
    @Json(name = "catalog")
    val catalog: ThemeCatalogJson?
)
