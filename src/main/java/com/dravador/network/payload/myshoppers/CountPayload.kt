/*
 * Carries one minimum count under JSON key "min", with constructor default 1.
 */
package com.dravador.network.payload.myshoppers

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CountPayload(
    @Json(name = "min") val min: Int = 1
)
