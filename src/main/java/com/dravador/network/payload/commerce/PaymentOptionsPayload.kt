/*
 * Options of a client token request: the processing domain the payment runs under, or null (left
 * out) when the provider's tokens don't depend on it.
 */
package com.dravador.network.payload.commerce

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentOptionsPayload(
    @Json(name = "processing_domain")
    val processingDomain: String?
)
