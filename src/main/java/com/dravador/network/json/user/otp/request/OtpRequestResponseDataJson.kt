/*
 * Wire model of RequestTokenData: the token the server issues for an OTP request.
 */
package com.dravador.network.json.user.otp.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OtpRequestResponseDataJson(
    @Json(name = "request_token")
    val requestToken: String
)
