/*
 * Wire model of an order's CheckoutContainer: the order under "data", the checkout meta and the order's
 * presentation.
 */
package com.dravador.network.json.v2.order

import com.dravador.network.json.v2.checkout.CheckoutMetaJson
import com.dravador.network.json.v2.checkout.OrderJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderCheckoutContainerJson(
    @Json(name = "data")
    val data: OrderJson,
    @Json(name = "meta")
    val meta: CheckoutMetaJson,
    @Json(name = "presentation")
    val presentation: OrderPresentationJson
)
