/*
 * Wire model of PaymentMethodsContainer: the saved methods (each read by the PaymentMethod polymorphic adapter), meta and presentation.
 */
package com.dravador.network.json.v2.payment.method

import com.dravador.models.payment.method.PaymentMethod
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentMethodsContainerJson(
    @Json(name = "data")
    val data: List<PaymentMethod>,
    @Json(name = "meta")
    val meta: PaymentMethodsMetaJson,
    @Json(name = "presentation")
    val presentation: PaymentMethodsPresentationJson
)
