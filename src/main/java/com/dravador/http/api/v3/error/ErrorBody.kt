/*
 * Top-level error response, mapping the JSON error object onto errorInfo.
 */
package com.dravador.http.api.v3.error

import com.google.gson.annotations.SerializedName

data class ErrorBody(
    @SerializedName("error")
    val errorInfo: ErrorInfo
)
