/*
 * Wire model of AffirmProviderData: what the app needs to start the Affirm SDK, under its snake_case key.
 */
package com.dravador.network.json.v2.payment.provider

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AffirmProviderDataJson(
    @Json(name = "public_key")
    val key: String
)
