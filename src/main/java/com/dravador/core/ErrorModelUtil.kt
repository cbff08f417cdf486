/*
 * Builds the web OTP verification URL by appending the user's path and the Otp error's call
 * details as query parameters to the environment's web base URL.
 */
package com.dravador.core

import com.dravador.environment.Environment

import okhttp3.HttpUrl.Companion.toHttpUrl

fun ErrorModel.Launch.Otp.toUrl(environment: Environment, userId: String): String {
    val baseUrl = environment.baseUrls.web.toHttpUrl()
    return baseUrl.newBuilder().apply {
        // userId goes in as an encoded segment, so it is not escaped here.
        addEncodedPathSegments("mapp/users/%s/otp/verify".format(userId))
        addQueryParameter("otp_call", otpCall)
        addQueryParameter("call", call)
        addQueryParameter("error_type", errorType)
        addQueryParameter("is_referrer_app", "true")
        build()
    }.toString()
}
