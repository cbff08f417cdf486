/*
 * Wire model of the answer to a change posted to an order: the updated order under "data".
 */
package com.dravador.network.json.v2.order

import com.dravador.network.json.v2.checkout.OrderJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderPostCheckoutContainerJson(
    @Json(name = "data")
    val data: OrderJson
)
