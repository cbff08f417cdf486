/*
 * Converts the wire-level CheckoutProviderContainerJson to the domain CheckoutProviderContainer
 * and back.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.v2.payment.provider

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.payment.provider.CheckoutProviderContainer
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class CheckoutProviderContainerAdapter @Inject constructor(
    private val checkoutProviderDataAdapter: CheckoutProviderDataAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: CheckoutProviderContainerJson) = CheckoutProviderContainer(
        data = checkoutProviderDataAdapter.fromJson(json.data)
    )

    @ToJson
    fun toJson(value: CheckoutProviderContainer) = CheckoutProviderContainerJson(
        data = checkoutProviderDataAdapter.toJson(value.data)
    )
}
