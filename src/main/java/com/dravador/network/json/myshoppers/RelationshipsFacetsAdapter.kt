/*
 * Converts the wire-level RelationshipsFacetsJson to the domain RelationshipsFacets and back, field by field, handing nested values
 * to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.myshoppers

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.myshoppers.RelationshipsFacets
import com.dravador.network.json.facets.FacetAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class RelationshipsFacetsAdapter @Inject constructor(
    private val facetAdapter: FacetAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: RelationshipsFacetsJson) = RelationshipsFacets(
        likersFacet = facetAdapter.fromJson(json.likersFacet),
        bundlersFacet = facetAdapter.fromJson(json.bundlersFacet),
        pastBuyersFacet = facetAdapter.fromJson(json.pastBuyersFacet)
    )

    @ToJson
    fun toJson(value: RelationshipsFacets) = RelationshipsFacetsJson(
        likersFacet = facetAdapter.toJson(value.likersFacet),
        bundlersFacet = facetAdapter.toJson(value.bundlersFacet),
        pastBuyersFacet = facetAdapter.toJson(value.pastBuyersFacet)
    )
}
