/*
 * Wire model of a failed call's body: the error object under "error".
 */
package com.dravador.network.json.error

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorDataJson(
    @Json(name = "error")
    val body: ErrorBodyJson?
)
