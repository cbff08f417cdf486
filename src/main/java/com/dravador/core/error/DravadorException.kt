/*
 * Wraps a caught exception as the cause, taking its message from
 * exceptionDetails.errorMsg.
 */
package com.dravador.core.error

data class DravadorException constructor(
    val exception: Exception,
    val exceptionDetails: ErrorDetails
) : Exception(exceptionDetails.errorMsg, exception)
