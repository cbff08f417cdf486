/*
 * Wire model of one page of the user's sales: the orders under data and the paging mark under meta.
 */
package com.dravador.network.json.my.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SaleOrdersJson(
    @Json(name = "data")
    val data: SaleDataJson,
    @Json(name = "meta")
    val meta: OrdersMetaJson
)
