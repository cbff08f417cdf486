/*
 * Describes an error: its ErrorType, defaulting to Unknown, plus optional message, params, JSON
 * string and target.
 */
package com.dravador.models.network.error

import com.dravador.models.target.Target

data class ErrorBody(
    val errorType: ErrorType = ErrorType.Unknown,
    val type: String? = null,
    val userMessage: String? = null,
    val params: Map<String, Any> = mapOf(),
    val errorBodyJson: String? = null,
    val target: Target? = null
)
