/*
 * Options of a client token request: the processing domain the payment runs under.
 */
package com.dravador.network.payload.commerce

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentOptionsPayload(
    @Json(name = "processing_domain")
    val processingDomain: String
)
