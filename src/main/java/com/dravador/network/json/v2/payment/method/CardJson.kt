/*
 * Wire model of a card for Moshi, with the keys, types and nullability that
 * CardJsonJsonAdapter reads and writes.
 */
package com.dravador.network.json.v2.payment.method

import com.dravador.network.json.v2.checkout.CheckoutAddressJson
import com.dravador.network.json.v2.payment.provider.ProviderTypeJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardJson(
    @Json(name = "payment_method")
    val methodType: MethodTypeJson,
    @Json(name = "payment_provider")
    val providerType: ProviderTypeJson,
    @Json(name = "state")
    val status: StatusJson?,
    @Json(name = "billing_address")
    val billingAddress: CheckoutAddressJson?,
    @Json(name = "payment_info_id")
    val paymentInfoId: String,
    @Json(name = "payment_token")
    val paymentToken: String?,
    @Json(name = "payment_meta")
    val meta: CardMetaJson
)
