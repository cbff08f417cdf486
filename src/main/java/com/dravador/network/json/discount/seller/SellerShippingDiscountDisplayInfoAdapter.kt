/*
 * Converts the wire-level SellerShippingDiscountDisplayInfoJson to the domain SellerShippingDiscountDisplayInfo and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.discount.seller

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.discount.seller.SellerShippingDiscountDisplayInfo
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class SellerShippingDiscountDisplayInfoAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: SellerShippingDiscountDisplayInfoJson) = SellerShippingDiscountDisplayInfo(
        amount = json.amount,
        label = json.label
    )

    @ToJson
    fun toJson(value: SellerShippingDiscountDisplayInfo) = SellerShippingDiscountDisplayInfoJson(
        amount = value.amount,
        label = value.label
    )
}
