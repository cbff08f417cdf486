/*
 * Converts the wire-level QueryAndFacetFiltersPayloadJson to the domain QueryAndFacetFiltersPayload and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.payloads.search

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.payload.search.QueryAndFacetFiltersPayload
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

/**
 * Has no injected dependencies: the ten fields pass across unchanged in both directions, so a
 * field added to either model must be copied in both methods to survive a round trip.
 */
@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class QueryAndFacetFiltersPayloadAdapter @Inject constructor() : JsonAdapterMarker {

    /**
     * Moshi first reads the JSON into QueryAndFacetFiltersPayloadJson with that class's own
     * adapter and then calls this method, so key names and required checks live in the Json class,
     * not here.
     */
    @FromJson
    fun fromJson(json: QueryAndFacetFiltersPayloadJson) = QueryAndFacetFiltersPayload(
        brand = json.brand,
        category = json.category,
        subCategory = json.subCategory,
        color = json.color,
        condition = json.condition,
        availability = json.availability,
        event = json.event,
        creatorId = json.creatorId,
        department = json.department,
        selectedSuggestions = json.selectedSuggestions
    )

    /**
     * On writing, Moshi calls this to get a QueryAndFacetFiltersPayloadJson and then serializes
     * that object with its own adapter.
     */
    @ToJson
    fun toJson(value: QueryAndFacetFiltersPayload) = QueryAndFacetFiltersPayloadJson(
        brand = value.brand,
        category = value.category,
        subCategory = value.subCategory,
        color = value.color,
        condition = value.condition,
        availability = value.availability,
        event = value.event,
        creatorId = value.creatorId,
        department = value.department,
        selectedSuggestions = value.selectedSuggestions
    )
}
