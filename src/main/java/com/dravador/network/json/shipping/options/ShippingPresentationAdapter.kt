/*
 * Converts the wire-level ShippingPresentationJson to the domain ShippingPresentation and back, field by field, handing nested values to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.shipping.options

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.shipping.ShippingPresentation
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class ShippingPresentationAdapter @Inject constructor(
    private val shippingMessageContainerAdapter: ShippingMessageContainerAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: ShippingPresentationJson) = ShippingPresentation(
        message = json.message?.let { shippingMessageContainerAdapter.fromJson(it) }
    )

    @ToJson
    fun toJson(value: ShippingPresentation) = ShippingPresentationJson(
        message = value.message?.let { shippingMessageContainerAdapter.toJson(it) }
    )
}
