/*
 * Converts the wire-level ShippingSavingsBannerJson to the domain ShippingSavingsBanner and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.v2.checkout

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.checkout.ShippingSavingsBanner
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class ShippingSavingsBannerAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: ShippingSavingsBannerJson) = ShippingSavingsBanner(
        message = json.message
    )

    @ToJson
    fun toJson(value: ShippingSavingsBanner) = ShippingSavingsBannerJson(
        message = value.message
    )
}
