/*
 * Converts the wire-level PurchaseOrdersJson to the domain PurchaseOrders and back: one page of
 * the user's purchases with its paging mark.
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
class PurchaseOrdersAdapter @Inject constructor(
    private val ordersMetaAdapter: OrdersMetaAdapter,
    private val purchaseDataAdapter: PurchaseDataAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: PurchaseOrdersJson) = PurchaseOrders(
        data = purchaseDataAdapter.fromJson(json.data),
        meta = ordersMetaAdapter.fromJson(json.meta)
    )

    @ToJson
    fun toJson(value: PurchaseOrders) = PurchaseOrdersJson(
        data = purchaseDataAdapter.toJson(value.data),
        meta = ordersMetaAdapter.toJson(value.meta)
    )
}
