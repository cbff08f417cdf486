/*
 * Wire model of BraintreePaymentProvider: the provider label (the key the PaymentProvider polymorphic
 * adapter picks the subtype by) and the provider's data.
 */
package com.dravador.network.json.v2.payment.provider

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BraintreePaymentProviderJson(
    @Json(name = "payment_provider")
    val type: ProviderTypeJson,
    @Json(name = "provider_data")
    val data: BraintreeProviderDataJson
)
