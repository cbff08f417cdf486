/*
 * Wire model of a checkout's meta: the saved payment methods and the kinds that may be used, each read by its polymorphic adapter.
 */
package com.dravador.network.json.v2.checkout

import com.dravador.models.payment.method.PaymentMethod
import com.dravador.models.payment.method.summary.PaymentMethodSummary
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutMetaJson(
    @Json(name = "payment_methods")
    val paymentMethods: List<PaymentMethod>,
    @Json(name = "supported_payment_methods")
    val supportedPaymentMethods: List<PaymentMethodSummary>
)
