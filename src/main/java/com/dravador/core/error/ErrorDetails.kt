package com.dravador.core.error

/**
 * Only errorType is required; message, parsed body and status code are optional.
 */
data class ErrorDetails(
    val errorType: ErrorType,
    val exceptionMessage: String? = null,
    val errorBody: ErrorBody? = null,
    val statusCode: Int? = null
)
