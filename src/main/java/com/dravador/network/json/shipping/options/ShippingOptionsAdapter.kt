/*
 * Converts the wire-level ShippingOptionsJson to the domain ShippingOptions and back, field by field, handing nested values to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.shipping.options

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.shipping.ShippingOptions
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class ShippingOptionsAdapter @Inject constructor(
    private val shippingMethodAdapter: ShippingMethodAdapter,
    private val shippingPresentationAdapter: ShippingPresentationAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: ShippingOptionsJson) = ShippingOptions(
        data = json.data.map { shippingMethodAdapter.fromJson(it) },
        presentation = json.presentation?.let { shippingPresentationAdapter.fromJson(it) }
    )

    @ToJson
    fun toJson(value: ShippingOptions) = ShippingOptionsJson(
        data = value.data.map { shippingMethodAdapter.toJson(it) },
        presentation = value.presentation?.let { shippingPresentationAdapter.toJson(it) }
    )
}
