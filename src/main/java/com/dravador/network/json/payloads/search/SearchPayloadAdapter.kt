/*
 * Converts the wire-level SearchPayloadJson to the domain SearchPayload and back, field by field, handing nested values to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.payloads.search

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.payload.search.SearchPayload
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class SearchPayloadAdapter @Inject constructor(
    private val filtersPayloadAdapter: FiltersPayloadAdapter,
    private val queryAndFacetFiltersPayloadAdapter: QueryAndFacetFiltersPayloadAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: SearchPayloadJson) = SearchPayload(
        filtersPayload = filtersPayloadAdapter.fromJson(json.filtersPayload),
        query = json.query,
        queryAndFacetFiltersPayload = json.queryAndFacetFiltersPayload?.let { queryAndFacetFiltersPayloadAdapter.fromJson(it) },
        sortBy = json.sortBy,
        maxId = json.maxId
    )

    @ToJson
    fun toJson(value: SearchPayload) = SearchPayloadJson(
        filtersPayload = filtersPayloadAdapter.toJson(value.filtersPayload),
        query = value.query,
        queryAndFacetFiltersPayload = value.queryAndFacetFiltersPayload?.let { queryAndFacetFiltersPayloadAdapter.toJson(it) },
        sortBy = value.sortBy,
        maxId = value.maxId
    )
}
