/*
 * Wire model of RequestTokenMeta: how long to wait before asking for another code.
 */
package com.dravador.network.json.user.otp.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OtpRequestResponseMetaJson(
    @Json(name = "retry_after")
    val retryAfter: Long
)
