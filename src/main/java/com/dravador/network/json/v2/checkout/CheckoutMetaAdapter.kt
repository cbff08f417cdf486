/*
 * Converts the wire-level CheckoutMetaJson to the domain CheckoutContainer.Meta and back.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.v2.checkout

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.checkout.CheckoutContainer
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class CheckoutMetaAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: CheckoutMetaJson) = CheckoutContainer.Meta(
        paymentMethods = json.paymentMethods,
        supportedPaymentMethods = json.supportedPaymentMethods
    )

    @ToJson
    fun toJson(value: CheckoutContainer.Meta) = CheckoutMetaJson(
        paymentMethods = value.paymentMethods,
        supportedPaymentMethods = value.supportedPaymentMethods
    )
}
