/*
 * Wire model of AdyenProviderData: what the app needs to start the Adyen SDK, under its snake_case key.
 */
package com.dravador.network.json.v2.payment.provider

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdyenProviderDataJson(
    @Json(name = "client_key")
    val clientKey: String
)
