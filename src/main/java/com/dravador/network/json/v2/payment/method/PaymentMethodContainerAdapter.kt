/*
 * Converts the wire-level PaymentMethodContainerJson to the domain PaymentMethodContainer and back.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.v2.payment.method

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.payment.method.PaymentMethodContainer
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class PaymentMethodContainerAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: PaymentMethodContainerJson) = PaymentMethodContainer(
        data = json.data
    )

    @ToJson
    fun toJson(value: PaymentMethodContainer) = PaymentMethodContainerJson(
        data = value.data
    )
}
