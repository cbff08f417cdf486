/*
 * Wire model of PaymentMethodsPresentation: the presentation of each saved method by payment info id, and the footer note.
 */
package com.dravador.network.json.v2.payment.method

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentMethodsPresentationJson(
    @Json(name = "payments")
    val payments: Map<String, PaymentMethodUiPresentationJson>,
    @Json(name = "footer_note")
    val footerNote: String?
)
