/*
 * Converts the wire-level PaymentShippingInfoContainerJson to the domain
 * PaymentShippingInfoContainer and back, handing the info, the payment methods' meta (when present)
 * and the presentation to their adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.livestream.auction.paymentshippinginfo

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.livestream.auction.paymentshippinginfo.PaymentShippingInfoContainer
import com.dravador.network.json.v2.payment.method.PaymentMethodsMetaAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class PaymentShippingInfoContainerAdapter @Inject constructor(
    private val paymentShippingInfoAdapter: PaymentShippingInfoAdapter,
    private val paymentMethodsMetaAdapter: PaymentMethodsMetaAdapter,
    private val paymentShippingInfoPresentationAdapter: PaymentShippingInfoPresentationAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: PaymentShippingInfoContainerJson) = PaymentShippingInfoContainer(
        data = paymentShippingInfoAdapter.fromJson(json.data),
        meta = json.meta?.let { paymentMethodsMetaAdapter.fromJson(it) },
        presentation = paymentShippingInfoPresentationAdapter.fromJson(json.presentation)
    )

    @ToJson
    fun toJson(value: PaymentShippingInfoContainer) = PaymentShippingInfoContainerJson(
        data = paymentShippingInfoAdapter.toJson(value.data),
        meta = value.meta?.let { paymentMethodsMetaAdapter.toJson(it) },
        presentation = paymentShippingInfoPresentationAdapter.toJson(value.presentation)
    )
}
