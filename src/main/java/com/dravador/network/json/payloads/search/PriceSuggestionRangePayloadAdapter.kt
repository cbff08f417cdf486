/*
 * Converts the wire-level PriceSuggestionRangePayloadJson to the domain PriceSuggestionRangePayload and back, field by field, handing nested values to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.payloads.search

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.payload.search.PriceSuggestionRangePayload
import com.dravador.network.json.money.MoneyAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class PriceSuggestionRangePayloadAdapter @Inject constructor(
    private val moneyAdapter: MoneyAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: PriceSuggestionRangePayloadJson) = PriceSuggestionRangePayload(
        min = json.min?.let { moneyAdapter.fromJson(it) },
        max = json.max?.let { moneyAdapter.fromJson(it) },
        displayName = json.displayName
    )

    @ToJson
    fun toJson(value: PriceSuggestionRangePayload) = PriceSuggestionRangePayloadJson(
        min = value.min?.let { moneyAdapter.toJson(it) },
        max = value.max?.let { moneyAdapter.toJson(it) },
        displayName = value.displayName
    )
}
