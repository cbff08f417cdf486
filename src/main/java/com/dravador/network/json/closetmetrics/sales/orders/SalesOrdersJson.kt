/*
 * Wire model of a sales orders for Moshi, with the keys, types and nullability that
 * SalesOrdersJsonJsonAdapter reads and writes.
 */
package com.dravador.network.json.closetmetrics.sales.orders

import com.dravador.network.json.money.MoneyJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SalesOrdersJson(
    @Json(name = "order_type")
    val orderType: String,
    @Json(name = "orders_gmv")
    val ordersGMV: MoneyJson,
    @Json(name = "seller_earnings")
    val sellerEarnings: MoneyJson,
    @Json(name = "sales_price_average")
    val salesPriceAverage: MoneyJson,
    @Json(name = "items_sold")
    val itemsSold: Int,
    @Json(name = "orders_sold")
    val ordersSold: Int
)
