/*
 * What a login attempt was made with, kept so that the attempt can be made again as it was after
 * the device attestation is refreshed: a username and password login (with its captcha answer), or
 * a login with a user id and auth header.
 */
package com.dravador.utils

sealed class SignupLoginDataWrapper {
    data class LoginFromEmailLoginHandleLoginData(
        val userName: String?,
        val password: String?,
        val captcha: String?
    ) : SignupLoginDataWrapper()

    data class LoginFromEmailLoginLoginWithData(
        val userId: String,
        val authHeader: String
    ) : SignupLoginDataWrapper()
}
