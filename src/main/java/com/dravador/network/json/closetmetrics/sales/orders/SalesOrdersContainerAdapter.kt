/*
 * Converts a SalesOrdersContainerJson to a SalesOrdersContainer and back by mapping each entry of
 * its data list through SalesOrdersAdapter, so every element follows the same per-order rules. One
 * instance is kept per AppComponent.
 */
package com.dravador.network.json.closetmetrics.sales.orders

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.closetmetrics.sales.SalesOrdersContainer
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class SalesOrdersContainerAdapter @Inject constructor(
    private val salesOrdersAdapter: SalesOrdersAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: SalesOrdersContainerJson): SalesOrdersContainer {
        // The order and length of the list are kept, and an empty list yields an empty container.
        return SalesOrdersContainer(
            data = json.data.map { salesOrdersAdapter.fromJson(it) }
        )
    }

    @ToJson
    fun toJson(orders: SalesOrdersContainer): SalesOrdersContainerJson {
        return SalesOrdersContainerJson(
            data = orders.data.map { salesOrdersAdapter.toJson(it) }
        )
    }
}
