/*
 * Exception that pairs a caught exception with its ErrorDetails and takes that message.
 */
package com.dravador.http.api.v3.error

data class DravadorException(val exception: Exception, val exceptionDetails: ErrorDetails) :
    Exception(exceptionDetails.exceptionMessage, exception)
