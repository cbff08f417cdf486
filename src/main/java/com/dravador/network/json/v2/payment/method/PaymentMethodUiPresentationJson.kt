/*
 * Wire model of PaymentMethodUiPresentation: whether the saved method may be picked.
 */
package com.dravador.network.json.v2.payment.method

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentMethodUiPresentationJson(
    @Json(name = "can_select")
    val canSelect: Boolean
)
