/*
 * Converts the wire-level ShippingAddressPresentationJson to the domain ShippingAddressPresentation and back, field by field, handing nested values to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.v2.order

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.checkout.ShippingAddressPresentation
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class ShippingAddressPresentationAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: ShippingAddressPresentationJson) = ShippingAddressPresentation(
        canEdit = json.canEdit
    )

    @ToJson
    fun toJson(value: ShippingAddressPresentation) = ShippingAddressPresentationJson(
        canEdit = value.canEdit
    )
}
