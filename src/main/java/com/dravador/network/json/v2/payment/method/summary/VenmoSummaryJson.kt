/*
 * Wire shape of a Venmo payment method summary. Both properties are non-null, so a missing or null
 * key fails parsing in the adapter.
 */
package com.dravador.network.json.v2.payment.method.summary

import com.dravador.network.json.v2.payment.method.MethodTypeJson
import com.dravador.network.json.v2.payment.provider.ProviderTypeJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class VenmoSummaryJson(
    @Json(name = "payment_method") val methodType: MethodTypeJson,
    @Json(name = "payment_providers") val providerTypes: List<ProviderTypeJson>
)
