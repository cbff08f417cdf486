/*
 * Wire shape of one sales summary record. Its snake_case JSON keys map to camelCase properties,
 * all of them non-null, with money as MoneyJson and the timestamp as a ZonedDateTime.
 */
package com.dravador.network.json.closetmetrics.sales.summary

import com.dravador.network.json.money.MoneyJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
class SalesSummaryJson(
    @Json(name = "timestamp") val timestamp: ZonedDateTime,
    @Json(name = "orders_gmv") val ordersGMV: MoneyJson,
    @Json(name = "seller_earnings") val sellerEarnings: MoneyJson,
    @Json(name = "items_sold") val itemsSold: Int,
    @Json(name = "orders_sold") val ordersSold: Int
)
