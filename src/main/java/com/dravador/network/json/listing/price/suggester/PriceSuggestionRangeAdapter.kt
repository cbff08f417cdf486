/*
 * Converts the wire-level PriceSuggestionRangeJson to the domain PriceSuggestionRange and back, field by field, handing nested values
 * to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.listing.price.suggester

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.listing.price.suggester.PriceSuggestionRange
import com.dravador.network.json.money.MoneyAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class PriceSuggestionRangeAdapter @Inject constructor(
    private val moneyAdapter: MoneyAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: PriceSuggestionRangeJson) = PriceSuggestionRange(
        min = moneyAdapter.fromJson(json.min),
        max = moneyAdapter.fromJson(json.max)
    )

    @ToJson
    fun toJson(value: PriceSuggestionRange) = PriceSuggestionRangeJson(
        min = moneyAdapter.toJson(value.min),
        max = moneyAdapter.toJson(value.max)
    )
}
