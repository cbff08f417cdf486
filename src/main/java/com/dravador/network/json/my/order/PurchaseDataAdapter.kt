/*
 * Converts the wire-level PurchaseDataJson to the domain PurchaseOrders.Data and back, order by
 * order, in order.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.my.order

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.my.orders.PurchaseOrders
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class PurchaseDataAdapter @Inject constructor(
    private val purchaseSummaryAdapter: PurchaseSummaryAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: PurchaseDataJson) = PurchaseOrders.Data(
        purchasesSummary = json.purchasesSummary.map { purchaseSummaryAdapter.fromJson(it) }
    )

    @ToJson
    fun toJson(value: PurchaseOrders.Data) = PurchaseDataJson(
        purchasesSummary = value.purchasesSummary.map { purchaseSummaryAdapter.toJson(it) }
    )
}
