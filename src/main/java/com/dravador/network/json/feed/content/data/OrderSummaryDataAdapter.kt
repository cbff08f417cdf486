/*
 * Converts the wire-level OrderSummaryDataJson to the domain OrderSummaryData and back, field by field, handing nested values
 * to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.feed.content.data

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.feed.content.data.OrderSummaryData
import com.dravador.network.json.money.MoneyAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class OrderSummaryDataAdapter @Inject constructor(
    private val moneyAdapter: MoneyAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: OrderSummaryDataJson) = OrderSummaryData(
        id = json.id,
        title = json.title,
        pictureUrl = json.pictureUrl,
        totalPriceAmount = moneyAdapter.fromJson(json.totalPriceAmount),
        displayStatus = json.displayStatus,
        target = json.target
    )

    @ToJson
    fun toJson(value: OrderSummaryData) = OrderSummaryDataJson(
        id = value.id,
        title = value.title,
        pictureUrl = value.pictureUrl,
        totalPriceAmount = moneyAdapter.toJson(value.totalPriceAmount),
        displayStatus = value.displayStatus,
        target = value.target
    )
}
