/*
 * Classified failure: its type, plus optional message, parsed body and HTTP status.
 */
package com.dravador.http.api.v3.error

data class ErrorDetails(
    val errorType: ErrorType,
    val exceptionMessage: String? = null,
    val errorBody: ErrorBody? = null,
    val statusCode: Int? = null
)
