/*
 * Converts the wire-level CheckoutProviderDataJson to the domain CheckoutProviderData and back,
 * handing the provider and method labels to their adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.v2.payment.provider

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.payment.provider.CheckoutProviderData
import com.dravador.network.json.v2.payment.method.MethodTypeAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class CheckoutProviderDataAdapter @Inject constructor(
    private val providerTypeAdapter: ProviderTypeAdapter,
    private val methodTypeAdapter: MethodTypeAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: CheckoutProviderDataJson) = CheckoutProviderData(
        orderId = json.orderId,
        customerId = json.customerId,
        providerType = providerTypeAdapter.fromJson(json.providerType),
        methodType = methodTypeAdapter.fromJson(json.methodType)
    )

    @ToJson
    fun toJson(value: CheckoutProviderData) = CheckoutProviderDataJson(
        orderId = value.orderId,
        customerId = value.customerId,
        providerType = providerTypeAdapter.toJson(value.providerType),
        methodType = methodTypeAdapter.toJson(value.methodType)
    )
}
