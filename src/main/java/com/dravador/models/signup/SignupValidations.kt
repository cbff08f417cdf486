/*
 * The server's answer to a sign-up form check: for each field it checked (first and last name,
 * email, username, password, referral code) whether it passed, and when not, the error: its type,
 * the message to show and its params (for a taken username, suggestions of free ones).
 */
package com.dravador.models.signup

import com.dravador.models.network.error.ErrorType

data class SignupValidations(
    val firstNameValidation: SignupValidationResponse?,
    val lastNameValidation: SignupValidationResponse?,
    val emailValidation: SignupValidationResponse?,
    val usernameValidation: SignupValidationResponse?,
    val passwordValidation: SignupValidationResponse?,
    val referralCodeValidation: SignupValidationResponse?
)

/** One field's result: null error when it passed. */
data class SignupValidationResponse(
    val error: SignupValidationError?
)

data class SignupValidationError(
    val errorType: ErrorType,
    val userMessage: String?,
    val params: Map<String, Any?>?
)
