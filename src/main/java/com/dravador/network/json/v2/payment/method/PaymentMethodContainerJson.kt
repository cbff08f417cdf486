/*
 * Wire model of PaymentMethodContainer: the saved method under "data", read by the PaymentMethod polymorphic adapter.
 */
package com.dravador.network.json.v2.payment.method

import com.dravador.models.payment.method.PaymentMethod
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentMethodContainerJson(
    @Json(name = "data")
    val data: PaymentMethod
)
