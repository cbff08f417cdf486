/*
 * Wire shape of an Affirm payment method summary: a method type and a list of provider types, read
 * from snake_case keys.
 */
package com.dravador.network.json.v2.payment.method.summary

import com.dravador.network.json.v2.payment.method.MethodTypeJson
import com.dravador.network.json.v2.payment.provider.ProviderTypeJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class AffirmSummaryJson(
  @Json(name = "payment_method")
  public val methodType: MethodTypeJson,
  @Json(name = "payment_providers")
  public val providerTypes: List<ProviderTypeJson>,
)
