/*
 * The sign-up form's fields as the server validates them before the account is created.
 */
package com.dravador.models.signup

data class SignupFormInfo(
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val username: String?,
    val password: String?,
    val referralCode: String?
)
