/*
 * Converts the wire-level BraintreePaymentProviderJson to the domain BraintreePaymentProvider and back; the
 * provider label maps to ProviderType by name.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.v2.payment.provider

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.payment.provider.BraintreePaymentProvider
import com.dravador.models.payment.provider.ProviderType
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class BraintreePaymentProviderAdapter @Inject constructor(
    private val braintreeProviderDataAdapter: BraintreeProviderDataAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: BraintreePaymentProviderJson) = BraintreePaymentProvider(
        type = ProviderType.valueOf(json.type.name),
        data = braintreeProviderDataAdapter.fromJson(json.data)
    )

    @ToJson
    fun toJson(value: BraintreePaymentProvider) = BraintreePaymentProviderJson(
        type = ProviderTypeJson.valueOf(value.type.name),
        data = braintreeProviderDataAdapter.toJson(value.data)
    )
}
