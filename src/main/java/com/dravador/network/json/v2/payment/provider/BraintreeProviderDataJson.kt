/*
 * Wire model of BraintreeProviderData: what the app needs to start the Braintree SDK, under its snake_case key.
 */
package com.dravador.network.json.v2.payment.provider

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BraintreeProviderDataJson(
    @Json(name = "client_token")
    val clientToken: String
)
