/*
 * Payment options the app tells the server in checkout: whether Google Pay is ready and Venmo
 * installed, so that only usable methods come back.
 */
package com.dravador.network.payload.commerce

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentMethodPayload(
    @Json(name = "is_google_pay_available")
    val isGooglePayAvailable: Boolean,
    @Json(name = "is_venmo_installed")
    val isVenmoInstalled: Boolean
)
