/*
 * Wire model of a card summary for Moshi, with the keys, types and nullability that
 * CardSummaryJsonJsonAdapter reads and writes.
 */
package com.dravador.network.json.v2.payment.method.summary

import com.dravador.network.json.v2.payment.method.MethodTypeJson
import com.dravador.network.json.v2.payment.provider.ProviderTypeJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardSummaryJson(
    @Json(name = "payment_method")
    val methodType: MethodTypeJson,
    @Json(name = "payment_providers")
    val providerTypes: List<ProviderTypeJson>
)
