/*
 * Wire model of RelationshipsFacets, one field for each field of the domain model, under its
 * snake_case key.
 */
package com.dravador.network.json.myshoppers

import com.dravador.network.json.facets.FacetJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RelationshipsFacetsJson(
    @Json(name = "likers_facet")
    val likersFacet: FacetJson,
    @Json(name = "bundlers_facet")
    val bundlersFacet: FacetJson,
    @Json(name = "past_buyers_facet")
    val pastBuyersFacet: FacetJson
)
