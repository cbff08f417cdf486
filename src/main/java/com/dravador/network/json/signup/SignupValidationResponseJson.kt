/*
 * Wire model of SignupValidationResponse, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.signup

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignupValidationResponseJson(
    @Json(name = "error")
    val error: SignupValidationErrorJson?
)
