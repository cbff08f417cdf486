/*
 * Wire model of SignupValidationError, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.signup

import com.dravador.network.json.error.ErrorTypeJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignupValidationErrorJson(
    @Json(name = "error_type")
    val errorType: ErrorTypeJson?,
    @Json(name = "user_message")
    val userMessage: String?,
    @Json(name = "params")
    val params: Map<String, Any?>?
)
