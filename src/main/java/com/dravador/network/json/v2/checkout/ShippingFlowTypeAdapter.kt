/*
 * Converts the shipping step's flow between its wire enum ShippingFlowTypeJson and the domain ShippingFlowType, by name.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.v2.checkout

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.checkout.ShippingFlowType
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class ShippingFlowTypeAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: ShippingFlowTypeJson) = ShippingFlowType.valueOf(json.name)

    @ToJson
    fun toJson(value: ShippingFlowType) = ShippingFlowTypeJson.valueOf(value.name)
}
