/*
 * Wire model of ChargeDetails, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.shipping.options

import com.dravador.network.json.money.MoneyJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChargeDetailsJson(
    @Json(name = "shipping_amount")
    val shippingAmount: MoneyJson,
    @Json(name = "discounted_shipping_amount")
    val discountedShippingAmount: MoneyJson?
)
