/*
 * Holds an optional error type, user-facing message and string parameters.
 */
package com.dravador.http.api.v3.error

data class ErrorInfo(
    val errorType: ErrorType? = null,
    val userMessage: String? = null,
    val params: Map<String, String> = emptyMap()
)
