/*
 * Converts the wire-level ShippingDiscountDisplayInfoJson to the domain ShippingDiscountDisplayInfo and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.presentation.shipping

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.presentation.shipping.ShippingDiscountDisplayInfo
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class ShippingDiscountDisplayInfoAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: ShippingDiscountDisplayInfoJson) = ShippingDiscountDisplayInfo(
        amount = json.amount,
        label = json.label
    )

    @ToJson
    fun toJson(value: ShippingDiscountDisplayInfo) = ShippingDiscountDisplayInfoJson(
        amount = value.amount,
        label = value.label
    )
}
