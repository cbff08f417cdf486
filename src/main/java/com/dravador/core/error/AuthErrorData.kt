/*
 * Auth error payload: the exception, its AuthErrorType and an identity-flow string.
 */
package com.dravador.core.error

data class AuthErrorData(
    override val dravadorException: DravadorException,
    val authErrorType: AuthErrorType,
    val identityFlowType: String
): BaseErrorData()
