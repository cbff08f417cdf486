/*
 * Converts the wire-level SaleDataJson to the domain SaleOrders.Data and back, order by order, in
 * order.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.my.order

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.my.orders.SaleOrders
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class SaleDataAdapter @Inject constructor(
    private val saleSummaryAdapter: SaleSummaryAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: SaleDataJson) = SaleOrders.Data(
        salesSummaries = json.salesSummaries.map { saleSummaryAdapter.fromJson(it) }
    )

    @ToJson
    fun toJson(value: SaleOrders.Data) = SaleDataJson(
        salesSummaries = value.salesSummaries.map { saleSummaryAdapter.toJson(it) }
    )
}
