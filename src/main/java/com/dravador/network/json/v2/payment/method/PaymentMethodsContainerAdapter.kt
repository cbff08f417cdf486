/*
 * Converts the wire-level PaymentMethodsContainerJson to the domain PaymentMethodsContainer and back.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.v2.payment.method

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.payment.method.PaymentMethodsContainer
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

/**
 * One instance per AppComponent, holding the converters for the nested meta and presentation
 * objects. The saved methods list needs no converter, since the wire model already holds domain
 * PaymentMethod values.
 */
@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class PaymentMethodsContainerAdapter @Inject constructor(
    private val paymentMethodsMetaAdapter: PaymentMethodsMetaAdapter,
    private val paymentMethodsPresentationAdapter: PaymentMethodsPresentationAdapter
) : JsonAdapterMarker {

    /**
     * Runs after the PaymentMethodsContainerJson adapter has read the object. Meta and
     * presentation go through their own converters, while data is handed on as the same list.
     */
    @FromJson
    fun fromJson(json: PaymentMethodsContainerJson) = PaymentMethodsContainer(
        data = json.data,
        meta = paymentMethodsMetaAdapter.fromJson(json.meta),
        presentation = paymentMethodsPresentationAdapter.fromJson(json.presentation)
    )

    /**
     * Mirror of fromJson. Its result is then written out by the PaymentMethodsContainerJson
     * adapter.
     */
    @ToJson
    fun toJson(value: PaymentMethodsContainer) = PaymentMethodsContainerJson(
        data = value.data,
        meta = paymentMethodsMetaAdapter.toJson(value.meta),
        presentation = paymentMethodsPresentationAdapter.toJson(value.presentation)
    )
}
