/*
 * What a new account is created with: the form's names, email, password, gender, referral code and
 * home domain, the sign-in service's token when the user signs up with one (Facebook access token
 * or Google id token, the service id and the token's expiry), the entry token of a phone sign-up,
 * the install's iobb value and the device attestation.
 */
package com.dravador.models.signup

data class UserSignupInfo(
    val username: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val gender: String,
    val referralCode: String?,
    val iobb: String?,
    val homeDomain: String,
    val deviceAttestation: String?,
    val password: String?,
    val externalAccessToken: String?,
    val externalIdToken: String?,
    val externalServiceId: String?,
    val exprDate: String?,
    val entryToken: String?
)
