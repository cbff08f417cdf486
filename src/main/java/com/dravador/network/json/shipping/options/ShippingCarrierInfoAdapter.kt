/*
 * Converts the wire-level ShippingCarrierInfoJson to the domain ShippingCarrierInfo and back, field by field, handing nested values to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.shipping.options

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.shipping.ShippingCarrierInfo
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class ShippingCarrierInfoAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: ShippingCarrierInfoJson) = ShippingCarrierInfo(
        id = json.id,
        displayName = json.displayName,
        logoUrl = json.logoUrl
    )

    @ToJson
    fun toJson(value: ShippingCarrierInfo) = ShippingCarrierInfoJson(
        id = value.id,
        displayName = value.displayName,
        logoUrl = value.logoUrl
    )
}
