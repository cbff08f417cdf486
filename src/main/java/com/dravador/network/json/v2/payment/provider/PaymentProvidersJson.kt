/*
 * Wire model of PaymentProviders: the list under "data", each entry read by the PaymentProvider
 * polymorphic adapter from its "payment_provider" label (an unknown label gives UnknownPaymentProvider).
 */
package com.dravador.network.json.v2.payment.provider

import com.dravador.models.payment.provider.PaymentProvider
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentProvidersJson(
    @Json(name = "data")
    val data: List<PaymentProvider>
)
