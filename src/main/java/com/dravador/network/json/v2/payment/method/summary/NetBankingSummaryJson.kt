/*
 * Wire shape of a net banking payment method summary. Moshi maps it from snake_case keys to a
 * method type, provider types and popular banks.
 */
package com.dravador.network.json.v2.payment.method.summary

import com.dravador.network.json.v2.payment.method.MethodTypeJson
import com.dravador.network.json.v2.payment.provider.ProviderTypeJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All three properties are non-null, so a missing key or a null value fails the read instead of
 * producing a partial object.
 */
@JsonClass(generateAdapter = true)
public class NetBankingSummaryJson(
  @Json(name = "payment_method")
  public val methodType: MethodTypeJson,
  @Json(name = "payment_providers")
  public val providerTypes: List<ProviderTypeJson>,
  @Json(name = "popular_banks")
  public val popularBanks: List<PopularBankJson>,
)
