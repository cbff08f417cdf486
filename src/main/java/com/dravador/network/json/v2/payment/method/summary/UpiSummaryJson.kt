/*
 * Wire shape of a UPI payment summary, binding keys "payment_method", "payment_providers" and
 * "apps". All three are non-null, so input missing any of them is rejected.
 */
package com.dravador.network.json.v2.payment.method.summary

import com.dravador.network.json.v2.payment.method.MethodTypeJson
import com.dravador.network.json.v2.payment.provider.ProviderTypeJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UpiSummaryJson(
    @Json(name = "payment_method")
    val methodType: MethodTypeJson,
    @Json(name = "payment_providers")
    val providerTypes: List<ProviderTypeJson>,
    @Json(name = "apps")
    val apps: UpiAppsJson,
)
