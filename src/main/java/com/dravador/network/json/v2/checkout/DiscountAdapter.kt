/*
 * Converts the wire-level DiscountJson to the domain Discount and back, field by field, handing nested values to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.v2.checkout

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.checkout.Discount
import com.dravador.network.json.money.MoneyAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class DiscountAdapter @Inject constructor(
    private val discountTargetTypeAdapter: DiscountTargetTypeAdapter,
    private val moneyAdapter: MoneyAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: DiscountJson) = Discount(
        title = json.title,
        amount = moneyAdapter.fromJson(json.amount),
        targetType = discountTargetTypeAdapter.fromJson(json.targetType)
    )

    @ToJson
    fun toJson(value: Discount) = DiscountJson(
        title = value.title,
        amount = moneyAdapter.toJson(value.amount),
        targetType = discountTargetTypeAdapter.toJson(value.targetType)
    )
}
