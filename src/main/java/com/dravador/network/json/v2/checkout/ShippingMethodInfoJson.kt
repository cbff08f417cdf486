/*
 * Wire model of ShippingMethodInfo, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.v2.checkout

import com.dravador.network.json.shipping.options.DeliveryInfoJson
import com.dravador.network.json.shipping.options.ShippingCarrierInfoJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShippingMethodInfoJson(
    @Json(name = "shipping_carrier_info")
    val shippingCarrierInfo: ShippingCarrierInfoJson,
    @Json(name = "delivery_info")
    val deliveryInfo: DeliveryInfoJson
)
