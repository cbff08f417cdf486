/*
 * Wire model of SignupValidations, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.signup

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignupValidationsJson(
    @Json(name = "first_name")
    val firstNameValidation: SignupValidationResponseJson?,
    @Json(name = "last_name")
    val lastNameValidation: SignupValidationResponseJson?,
    @Json(name = "email")
    val emailValidation: SignupValidationResponseJson?,
    @Json(name = "username")
    val usernameValidation: SignupValidationResponseJson?,
    @Json(name = "password")
    val passwordValidation: SignupValidationResponseJson?,
    @Json(name = "referral_code")
    val referralCodeValidation: SignupValidationResponseJson?
)
