/*
 * Converts the wire-level DeliveryInfoJson to the domain DeliveryInfo and back, field by field, handing nested values to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.shipping.options

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.shipping.DeliveryInfo
import com.dravador.network.json.address.AddressAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class DeliveryInfoAdapter @Inject constructor(
    private val simplePickupLocationAdapter: SimplePickupLocationAdapter,
    private val addressAdapter: AddressAdapter,
    private val deliveryTypeAdapter: DeliveryTypeAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: DeliveryInfoJson) = DeliveryInfo(
        deliveryType = deliveryTypeAdapter.fromJson(json.deliveryType),
        displayName = json.displayName,
        pickupEcoImageUrl = json.pickupEcoImageUrl,
        shippingAddress = json.shippingAddress?.let { addressAdapter.fromJson(it) },
        simplePickupLocation = json.simplePickupLocation?.let { simplePickupLocationAdapter.fromJson(it) }
    )

    @ToJson
    fun toJson(value: DeliveryInfo) = DeliveryInfoJson(
        deliveryType = deliveryTypeAdapter.toJson(value.deliveryType),
        displayName = value.displayName,
        pickupEcoImageUrl = value.pickupEcoImageUrl,
        shippingAddress = value.shippingAddress?.let { addressAdapter.toJson(it) },
        simplePickupLocation = value.simplePickupLocation?.let { simplePickupLocationAdapter.toJson(it) }
    )
}
