/*
 * Wire model of a saved GooglePay payment method: the method and provider labels, its state, billing
 * address, payment info id, one-time token and the GooglePay-only meta, under their snake_case keys.
 */
package com.dravador.network.json.v2.payment.method

import com.dravador.network.json.v2.checkout.CheckoutAddressJson
import com.dravador.network.json.v2.payment.provider.ProviderTypeJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GooglePayJson(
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
    val meta: GooglePayMetaJson
)
