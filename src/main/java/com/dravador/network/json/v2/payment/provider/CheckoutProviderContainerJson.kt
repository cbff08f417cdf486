/*
 * Wire model of CheckoutProviderContainer: the provider data under "data".
 */
package com.dravador.network.json.v2.payment.provider

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutProviderContainerJson(
    @Json(name = "data")
    val data: CheckoutProviderDataJson
)
