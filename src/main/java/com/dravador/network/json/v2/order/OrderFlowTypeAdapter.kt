/*
 * Converts an order's checkout flow between its wire enum OrderFlowTypeJson and the domain OrderFlowType, by name.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.v2.order

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.checkout.OrderFlowType
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class OrderFlowTypeAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: OrderFlowTypeJson) = OrderFlowType.valueOf(json.name)

    @ToJson
    fun toJson(value: OrderFlowType) = OrderFlowTypeJson.valueOf(value.name)
}
