/*
 * Wire model of PaymentMethodsMeta: the payment method kinds that may be added, under snake_case keys.
 */
package com.dravador.network.json.v2.payment.method

import com.dravador.models.payment.method.summary.PaymentMethodSummary
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentMethodsMetaJson(
    @Json(name = "supported_payment_methods")
    val supportedPaymentMethods: List<PaymentMethodSummary>?
)
