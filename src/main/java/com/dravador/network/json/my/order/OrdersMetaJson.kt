/*
 * Wire model of the paging mark of an order list: the id to ask for the next page from, none on the last page.
 */
package com.dravador.network.json.my.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrdersMetaJson(
    @Json(name = "next_max_id")
    val nextMaxId: String?
)
