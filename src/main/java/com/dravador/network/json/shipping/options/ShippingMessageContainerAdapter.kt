/*
 * Converts the wire-level ShippingMessageContainerJson to the domain ShippingMessageContainer and back, field by field, handing nested values to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.shipping.options

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.shipping.ShippingMessageContainer
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class ShippingMessageContainerAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: ShippingMessageContainerJson) = ShippingMessageContainer(
        title = json.title,
        message = json.message
    )

    @ToJson
    fun toJson(value: ShippingMessageContainer) = ShippingMessageContainerJson(
        title = value.title,
        message = value.message
    )
}
