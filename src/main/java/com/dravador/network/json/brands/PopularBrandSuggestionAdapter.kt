/*
 * Converts the wire-level PopularBrandSuggestionJson to the domain PopularBrandSuggestion and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.brands

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.listing.brand.PopularBrandSuggestion
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class PopularBrandSuggestionAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: PopularBrandSuggestionJson) = PopularBrandSuggestion(
        id = json.id,
        canonicalName = json.canonicalName
    )

    @ToJson
    fun toJson(value: PopularBrandSuggestion) = PopularBrandSuggestionJson(
        id = value.id,
        canonicalName = value.canonicalName
    )
}
