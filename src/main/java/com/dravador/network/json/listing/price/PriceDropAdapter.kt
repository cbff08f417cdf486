/*
 * Converts the wire-level PriceDropJson to the domain PriceDrop and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.listing.price

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.listing.price.PriceDrop
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class PriceDropAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: PriceDropJson) = PriceDrop(
        percentage = json.percentage
    )

    @ToJson
    fun toJson(value: PriceDrop) = PriceDropJson(
        percentage = value.percentage
    )
}
