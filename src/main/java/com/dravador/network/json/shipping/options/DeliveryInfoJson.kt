/*
 * Wire model of DeliveryInfo, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.shipping.options

import com.dravador.network.json.address.AddressJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliveryInfoJson(
    @Json(name = "delivery_type")
    val deliveryType: DeliveryTypeJson,
    @Json(name = "display_name")
    val displayName: String?,
    @Json(name = "pickup_eco_image_url")
    val pickupEcoImageUrl: String?,
    @Json(name = "shipping_address")
    val shippingAddress: AddressJson?,
    @Json(name = "pickup_location")
    val simplePickupLocation: SimplePickupLocationJson?
)
