/*
 * Converts the wire-level ShippingAmountJson to the domain ShippingAmount and back, field by field, handing nested values to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.v2.checkout

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.checkout.ShippingAmount
import com.dravador.network.json.money.MoneyAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class ShippingAmountAdapter @Inject constructor(
    private val moneyAdapter: MoneyAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: ShippingAmountJson) = ShippingAmount(
        title = json.title,
        amount = moneyAdapter.fromJson(json.amount)
    )

    @ToJson
    fun toJson(value: ShippingAmount) = ShippingAmountJson(
        title = value.title,
        amount = moneyAdapter.toJson(value.amount)
    )
}
