/*
 * Wire model of RequestToken, the answer to an OTP request: the token under "data" and the retry
 * delay under "meta".
 */
package com.dravador.network.json.user.otp.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OtpRequestResponseJson(
    @Json(name = "data")
    val data: OtpRequestResponseDataJson,
    @Json(name = "meta")
    val meta: OtpRequestResponseMetaJson
)
