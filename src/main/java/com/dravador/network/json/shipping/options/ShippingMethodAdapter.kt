/*
 * Converts the wire-level ShippingMethodJson to the domain ShippingMethod and back, field by field, handing nested values to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.shipping.options

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.shipping.ShippingMethod
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class ShippingMethodAdapter @Inject constructor(
    private val shippingCarrierInfoAdapter: ShippingCarrierInfoAdapter,
    private val deliveryInfoAdapter: DeliveryInfoAdapter,
    private val chargeDetailsAdapter: ChargeDetailsAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: ShippingMethodJson) = ShippingMethod(
        shippingCarrierInfo = shippingCarrierInfoAdapter.fromJson(json.shippingCarrierInfo),
        deliveryInfo = deliveryInfoAdapter.fromJson(json.deliveryInfo),
        chargeDetails = chargeDetailsAdapter.fromJson(json.chargeDetails),
        isActive = json.isActive
    )

    @ToJson
    fun toJson(value: ShippingMethod) = ShippingMethodJson(
        shippingCarrierInfo = shippingCarrierInfoAdapter.toJson(value.shippingCarrierInfo),
        deliveryInfo = deliveryInfoAdapter.toJson(value.deliveryInfo),
        chargeDetails = chargeDetailsAdapter.toJson(value.chargeDetails),
        isActive = value.isActive
    )
}
