/*
 * Wire model of one page of the user's purchases: the orders under data and the paging mark under meta.
 */
package com.dravador.network.json.my.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PurchaseOrdersJson(
    @Json(name = "data")
    val data: PurchaseDataJson,
    @Json(name = "meta")
    val meta: OrdersMetaJson
)
