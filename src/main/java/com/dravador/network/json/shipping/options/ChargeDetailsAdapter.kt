/*
 * Converts the wire-level ChargeDetailsJson to the domain ChargeDetails and back, field by field, handing nested values to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.shipping.options

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.shipping.ChargeDetails
import com.dravador.network.json.money.MoneyAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class ChargeDetailsAdapter @Inject constructor(
    private val moneyAdapter: MoneyAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: ChargeDetailsJson) = ChargeDetails(
        shippingAmount = moneyAdapter.fromJson(json.shippingAmount),
        discountedShippingAmount = json.discountedShippingAmount?.let { moneyAdapter.fromJson(it) }
    )

    @ToJson
    fun toJson(value: ChargeDetails) = ChargeDetailsJson(
        shippingAmount = moneyAdapter.toJson(value.shippingAmount),
        discountedShippingAmount = value.discountedShippingAmount?.let { moneyAdapter.toJson(it) }
    )
}
