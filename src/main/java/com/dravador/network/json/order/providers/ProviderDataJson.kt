/*
 * Wire form of provider data: four required strings under snake_case JSON keys, with a generated
 * Moshi adapter.
 */
package com.dravador.network.json.order.providers

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProviderDataJson(
    @Json(name = "provider_order_id")
    val providerOrderId: String,
    @Json(name = "provider_customer_id")
    val providerCustomerId: String,
    @Json(name = "payment_provider")
    val paymentProvider: String,
    @Json(name = "payment_method")
    val paymentMethod: String,
)
