/*
 * Wire model of RazorpayProviderData: what the app needs to start the Razorpay SDK, under its snake_case key.
 */
package com.dravador.network.json.v2.payment.provider

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RazorpayProviderDataJson(
    @Json(name = "key")
    val key: String
)
