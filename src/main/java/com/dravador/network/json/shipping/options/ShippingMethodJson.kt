/*
 * Wire model of ShippingMethod, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.shipping.options

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShippingMethodJson(
    @Json(name = "shipping_carrier_info")
    val shippingCarrierInfo: ShippingCarrierInfoJson,
    @Json(name = "delivery_info")
    val deliveryInfo: DeliveryInfoJson,
    @Json(name = "charge_details")
    val chargeDetails: ChargeDetailsJson,
    @Json(name = "is_active")
    val isActive: Boolean?
)
