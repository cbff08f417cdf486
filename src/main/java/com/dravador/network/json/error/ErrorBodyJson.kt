/*
 * Wire model of the error object of a failed call: its error_type, type, user message and params.
 */
package com.dravador.network.json.error

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorBodyJson(
    @Json(name = "error_type")
    val errorType: ErrorTypeJson?,
    @Json(name = "type")
    val type: String?,
    @Json(name = "user_message")
    val userMessage: String?,
    @Json(name = "params")
    val params: Map<String, Any>?
)
