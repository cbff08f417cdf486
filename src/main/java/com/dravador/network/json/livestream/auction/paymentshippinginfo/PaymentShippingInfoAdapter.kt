/*
 * Converts the wire-level PaymentShippingInfoJson to the domain PaymentShippingInfo and back, field by field, handing nested values
 * to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.livestream.auction.paymentshippinginfo

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.livestream.auction.paymentshippinginfo.PaymentShippingInfo
import com.dravador.network.json.address.AddressAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class PaymentShippingInfoAdapter @Inject constructor(
    private val addressAdapter: AddressAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: PaymentShippingInfoJson) = PaymentShippingInfo(
        shippingAddress = json.shippingAddress?.let { addressAdapter.fromJson(it) },
        paymentInfo = json.paymentInfo
    )

    @ToJson
    fun toJson(value: PaymentShippingInfo) = PaymentShippingInfoJson(
        shippingAddress = value.shippingAddress?.let { addressAdapter.toJson(it) },
        paymentInfo = value.paymentInfo
    )
}
