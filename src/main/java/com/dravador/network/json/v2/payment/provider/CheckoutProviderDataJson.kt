/*
 * Wire model of CheckoutProviderData, one field for each field of the domain model, under its
 * snake_case key.
 */
package com.dravador.network.json.v2.payment.provider

import com.dravador.network.json.v2.payment.method.MethodTypeJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutProviderDataJson(
    @Json(name = "provider_order_id")
    val orderId: String,
    @Json(name = "provider_customer_id")
    val customerId: String,
    @Json(name = "payment_provider")
    val providerType: ProviderTypeJson,
    @Json(name = "payment_method")
    val methodType: MethodTypeJson
)
