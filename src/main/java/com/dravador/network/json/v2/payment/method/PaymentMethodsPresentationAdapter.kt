/*
 * Converts the wire-level PaymentMethodsPresentationJson to the domain PaymentMethodsPresentation and back.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.v2.payment.method

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.payment.method.PaymentMethodsPresentation
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

/**
 * One instance per AppComponent; every per-method presentation goes through the injected
 * PaymentMethodsUiPresentationAdapter.
 */
@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class PaymentMethodsPresentationAdapter @Inject constructor(
    private val paymentMethodsUiPresentationAdapter: PaymentMethodsUiPresentationAdapter
) : JsonAdapterMarker {

    /**
     * mapValues keeps each payment info id key and converts only its value, building a new map. So
     * {"a": x} becomes {"a": converted x}, an empty map stays empty, and a null footer note passes
     * through as null.
     */
    @FromJson
    fun fromJson(json: PaymentMethodsPresentationJson) = PaymentMethodsPresentation(
        payments = json.payments.mapValues { paymentMethodsUiPresentationAdapter.fromJson(it.value) },
        footerNote = json.footerNote
    )

    /**
     * The same mapping in reverse, from domain values back to wire values, with the keys
     * unchanged.
     */
    @ToJson
    fun toJson(value: PaymentMethodsPresentation) = PaymentMethodsPresentationJson(
        payments = value.payments.mapValues { paymentMethodsUiPresentationAdapter.toJson(it.value) },
        footerNote = value.footerNote
    )
}
