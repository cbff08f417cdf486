/*
 * Thrown by the API layer when the server answers with an error: carries the parsed error body
 * (its type, the server's message for the user and its params), which toErrorModel maps to a flow
 * or dialog.
 */
package com.dravador.network.error

import com.dravador.models.network.error.ErrorBody
import java.io.IOException

class NetworkException(
    val error: ErrorBody,
    val httpCode: Int = 0,
    cause: Throwable? = null
) : IOException(error.userMessage ?: error.type ?: error.errorType.name, cause)
