/*
 * Converts the wire-level GuidedSearchFiltersDataJson to the domain GuidedSearchFiltersData and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.search

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.search.result.GuidedSearchFiltersData
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class GuidedSearchFiltersDataAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: GuidedSearchFiltersDataJson) = GuidedSearchFiltersData(
        bubbleTexts = json.bubbleTexts
    )

    @ToJson
    fun toJson(value: GuidedSearchFiltersData) = GuidedSearchFiltersDataJson(
        bubbleTexts = value.bubbleTexts
    )
}
