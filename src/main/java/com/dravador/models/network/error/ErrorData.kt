/*
 * Wraps a single ErrorBody, which may be null.
 */
package com.dravador.models.network.error

data class ErrorData(
    val body: ErrorBody?
)
