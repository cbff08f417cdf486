/*
 * Wire form of the wrapper: a single required data object holding ProviderDataJson.
 */
package com.dravador.network.json.order.providers

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProviderDataWrapperJson(
    @Json(name = "data")
    val data: ProviderDataJson
)
