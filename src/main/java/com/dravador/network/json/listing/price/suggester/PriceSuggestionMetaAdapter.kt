/*
 * Converts the wire-level PriceSuggestionMetaJson to the domain PriceSuggestionMeta and back, field by field, handing nested values
 * to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.listing.price.suggester

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.listing.price.suggester.PriceSuggestionMeta
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class PriceSuggestionMetaAdapter @Inject constructor(
    private val rangeAdapter: PriceSuggestionRangeAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: PriceSuggestionMetaJson) = PriceSuggestionMeta(
        priceRange = rangeAdapter.fromJson(json.priceRange)
    )

    @ToJson
    fun toJson(value: PriceSuggestionMeta) = PriceSuggestionMetaJson(
        priceRange = rangeAdapter.toJson(value.priceRange)
    )
}
