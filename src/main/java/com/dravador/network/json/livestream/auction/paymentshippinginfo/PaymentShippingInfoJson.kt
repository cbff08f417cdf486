/*
 * Wire model of PaymentShippingInfo, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.livestream.auction.paymentshippinginfo

import com.dravador.models.payment.method.PaymentMethod
import com.dravador.network.json.address.AddressJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentShippingInfoJson(
    @Json(name = "shipping_address")
    val shippingAddress: AddressJson?,
    @Json(name = "payment_info")
    val paymentInfo: PaymentMethod?
)
