/*
 * Describes the wire shape of a UPI payment method, which Moshi reads and writes through the
 * generated UpiJsonJsonAdapter.
 */
package com.dravador.network.json.v2.payment.method

import com.dravador.network.json.v2.checkout.CheckoutAddressJson
import com.dravador.network.json.v2.payment.provider.ProviderTypeJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Non-null properties are required in the JSON, and reading fails when one of them is absent or
 * null; status, billingAddress and paymentToken may be missing.
 */
@JsonClass(generateAdapter = true)
class UpiJson(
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
    val meta: UpiMetaJson,
)
