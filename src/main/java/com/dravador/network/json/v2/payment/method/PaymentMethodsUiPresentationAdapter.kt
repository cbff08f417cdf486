/*
 * Converts the wire-level PaymentMethodUiPresentationJson to the domain PaymentMethodUiPresentation and back.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.v2.payment.method

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.payment.method.PaymentMethodUiPresentation
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class PaymentMethodsUiPresentationAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: PaymentMethodUiPresentationJson) = PaymentMethodUiPresentation(
        canSelect = json.canSelect
    )

    @ToJson
    fun toJson(value: PaymentMethodUiPresentation) = PaymentMethodUiPresentationJson(
        canSelect = value.canSelect
    )
}
