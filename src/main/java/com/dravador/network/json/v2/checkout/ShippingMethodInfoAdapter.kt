/*
 * Converts the wire-level ShippingMethodInfoJson to the domain ShippingMethodInfo and back, field by field, handing nested values to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.v2.checkout

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.checkout.ShippingMethodInfo
import com.dravador.network.json.shipping.options.DeliveryInfoAdapter
import com.dravador.network.json.shipping.options.ShippingCarrierInfoAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class ShippingMethodInfoAdapter @Inject constructor(
    private val shippingCarrierInfoAdapter: ShippingCarrierInfoAdapter,
    private val deliveryInfoAdapter: DeliveryInfoAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: ShippingMethodInfoJson) = ShippingMethodInfo(
        shippingCarrierInfo = shippingCarrierInfoAdapter.fromJson(json.shippingCarrierInfo),
        deliveryInfo = deliveryInfoAdapter.fromJson(json.deliveryInfo)
    )

    @ToJson
    fun toJson(value: ShippingMethodInfo) = ShippingMethodInfoJson(
        shippingCarrierInfo = shippingCarrierInfoAdapter.toJson(value.shippingCarrierInfo),
        deliveryInfo = deliveryInfoAdapter.toJson(value.deliveryInfo)
    )
}
