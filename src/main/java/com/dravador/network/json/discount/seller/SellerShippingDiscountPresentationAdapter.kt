/*
 * Converts the wire-level SellerShippingDiscountPresentationJson to the domain SellerShippingDiscountPresentation and back, field by field, handing nested values
 * to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.discount.seller

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.discount.seller.SellerShippingDiscountPresentation
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class SellerShippingDiscountPresentationAdapter @Inject constructor(
    private val displayInfoAdapter: SellerShippingDiscountDisplayInfoAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: SellerShippingDiscountPresentationJson) = SellerShippingDiscountPresentation(
        defaultDiscountId = json.defaultDiscountId,
        message = json.message,
        displayInfo = json.displayInfo?.let { displayInfoAdapter.fromJson(it) }
    )

    @ToJson
    fun toJson(value: SellerShippingDiscountPresentation) = SellerShippingDiscountPresentationJson(
        defaultDiscountId = value.defaultDiscountId,
        message = value.message,
        displayInfo = value.displayInfo?.let { displayInfoAdapter.toJson(it) }
    )
}
