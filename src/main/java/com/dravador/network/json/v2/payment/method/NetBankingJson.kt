/*
 * Wire shape of one net-banking payment method, mapping snake_case JSON keys to Kotlin properties
 * and parsed by the generated NetBankingJsonJsonAdapter.
 */
package com.dravador.network.json.v2.payment.method

import com.dravador.network.json.v2.checkout.CheckoutAddressJson
import com.dravador.network.json.v2.payment.provider.ProviderTypeJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only status, billingAddress and paymentToken may be null or absent; the other four keys must be
 * present and non-null or parsing throws.
 */
@JsonClass(generateAdapter = true)
class NetBankingJson(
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
  val meta: NetBankingMetaJson
)
