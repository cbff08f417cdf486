/*
 * Converts the wire-level SellerShippingDiscountJson to the domain SellerShippingDiscount and back, field by field, handing nested values
 * to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.discount.seller

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.discount.seller.SellerShippingDiscount
import com.dravador.network.json.money.MoneyAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class SellerShippingDiscountAdapter @Inject constructor(
    private val moneyAdapter: MoneyAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: SellerShippingDiscountJson) = SellerShippingDiscount(
        id = json.id,
        discount = moneyAdapter.fromJson(json.discount),
        label = json.label,
        footerMessage = json.footerMessage,
        enabled = json.enabled,
        errorMessage = json.errorMessage
    )

    @ToJson
    fun toJson(value: SellerShippingDiscount) = SellerShippingDiscountJson(
        id = value.id,
        discount = moneyAdapter.toJson(value.discount),
        label = value.label,
        footerMessage = value.footerMessage,
        enabled = value.enabled,
        errorMessage = value.errorMessage
    )
}
