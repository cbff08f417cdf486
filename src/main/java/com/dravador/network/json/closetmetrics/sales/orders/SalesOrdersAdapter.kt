/*
 * Converts between the wire-level SalesOrdersJson and the SalesOrders model in both directions.
 * Every money field goes through the injected MoneyAdapter. The order type is mapped with
 * toOrderType when reading and written back as its server value. Its @FromJson and @ToJson methods
 * form a Moshi adapter pair, and one instance is held per AppComponent scope.
 */
package com.dravador.network.json.closetmetrics.sales.orders

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.closetmetrics.sales.SalesOrders
import com.dravador.models.closetmetrics.sales.toOrderType
import com.dravador.network.json.money.MoneyAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class SalesOrdersAdapter @Inject constructor(
    private val moneyAdapter: MoneyAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: SalesOrdersJson): SalesOrders {
        // Only the order type and the three amounts are converted; both counts are copied
        // unchanged.
        return SalesOrders(
            orderType = json.orderType.toOrderType(),
            ordersGMV = moneyAdapter.fromJson(json.ordersGMV),
            sellerEarnings = moneyAdapter.fromJson(json.sellerEarnings),
            salesPriceAverage = moneyAdapter.fromJson(json.salesPriceAverage),
            itemsSold = json.itemsSold,
            ordersSold = json.ordersSold
        )
    }

    @ToJson
    fun toJson(orders: SalesOrders): SalesOrdersJson {
        // Mirrors fromJson field by field, writing the order type as its server string.
        return SalesOrdersJson(
            orderType = orders.orderType.server,
            ordersGMV = moneyAdapter.toJson(orders.ordersGMV),
            sellerEarnings = moneyAdapter.toJson(orders.sellerEarnings),
            salesPriceAverage = moneyAdapter.toJson(orders.salesPriceAverage),
            itemsSold = orders.itemsSold,
            ordersSold = orders.ordersSold
        )
    }
}
