/*
 * Converts the wire-level SellerShippingDiscountsJson to the domain SellerShippingDiscounts and back, field by field, handing nested values
 * to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.discount.seller

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.discount.seller.SellerShippingDiscounts
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class SellerShippingDiscountsAdapter @Inject constructor(
    private val discountAdapter: SellerShippingDiscountAdapter,
    private val presentationAdapter: SellerShippingDiscountPresentationAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: SellerShippingDiscountsJson) = SellerShippingDiscounts(
        data = json.data.map { discountAdapter.fromJson(it) },
        presentation = presentationAdapter.fromJson(json.presentation)
    )

    @ToJson
    fun toJson(value: SellerShippingDiscounts) = SellerShippingDiscountsJson(
        data = value.data.map { discountAdapter.toJson(it) },
        presentation = presentationAdapter.toJson(value.presentation)
    )
}
