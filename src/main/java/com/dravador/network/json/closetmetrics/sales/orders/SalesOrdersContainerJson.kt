/*
 * Wire model of a sales orders container for Moshi, with the keys, types and nullability that
 * SalesOrdersContainerJsonJsonAdapter reads and writes.
 */
package com.dravador.network.json.closetmetrics.sales.orders

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SalesOrdersContainerJson(
    @Json(name = "data")
    val data: List<SalesOrdersJson>
)
