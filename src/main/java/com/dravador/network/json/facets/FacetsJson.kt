/*
 * Wire model of the search facets that come with a list: category and department always, the
 * other groups when the server sends them.
 */
package com.dravador.network.json.facets

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FacetsJson(
    @Json(name = "category_v2")
    val categoryFacets: FacetJson,
    @Json(name = "department")
    val departmentFacets: FacetJson,
    @Json(name = "brand")
    val brandFacets: FacetJson?,
    @Json(name = "size")
    val sizeFacets: FacetJson?,
    @Json(name = "condition")
    val conditionFacets: FacetJson?,
    @Json(name = "availability")
    val availabilityFacets: FacetJson?,
    @Json(name = "color")
    val colorFacets: FacetJson?,
    @Json(name = "category_feature")
    val subCategoryFacets: FacetJson?
)
