/*
 * Wire model of the Affirm payment method: only its method and provider labels, as Affirm keeps
 * no saved details on the account.
 */
package com.dravador.network.json.v2.payment.method

import com.dravador.network.json.v2.payment.provider.ProviderTypeJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AffirmJson(
    @Json(name = "payment_method")
    val methodType: MethodTypeJson,
    @Json(name = "payment_provider")
    val providerType: ProviderTypeJson
)
