/*
 * Converts the wire-level FacetsPayloadJson to the domain FacetPayload and back, field by field, handing nested values to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.payloads.facets

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.payload.facets.FacetPayload
import com.dravador.network.json.payloads.search.FiltersPayloadAdapter
import com.dravador.network.json.payloads.search.QueryAndFacetFiltersPayloadAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class FacetsPayloadAdapter @Inject constructor(
    private val filtersPayloadAdapter: FiltersPayloadAdapter,
    private val queryAndFacetFiltersPayloadAdapter: QueryAndFacetFiltersPayloadAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: FacetsPayloadJson) = FacetPayload(
        facets = json.facets,
        filtersPayload = filtersPayloadAdapter.fromJson(json.filtersPayload),
        query = json.query,
        queryAndFacetFiltersPayload = json.queryAndFacetFiltersPayload?.let { queryAndFacetFiltersPayloadAdapter.fromJson(it) },
        sortBy = json.sortBy,
        count = json.count
    )

    @ToJson
    fun toJson(value: FacetPayload) = FacetsPayloadJson(
        facets = value.facets,
        filtersPayload = filtersPayloadAdapter.toJson(value.filtersPayload),
        query = value.query,
        queryAndFacetFiltersPayload = value.queryAndFacetFiltersPayload?.let { queryAndFacetFiltersPayloadAdapter.toJson(it) },
        sortBy = value.sortBy,
        count = value.count
    )
}
