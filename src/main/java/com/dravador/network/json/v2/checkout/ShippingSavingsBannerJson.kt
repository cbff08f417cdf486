/*
 * Wire model of a shipping savings banner for Moshi, with the keys, types and nullability that
 * ShippingSavingsBannerJsonJsonAdapter reads and writes.
 */
package com.dravador.network.json.v2.checkout

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShippingSavingsBannerJson(
    @Json(name = "message")
    val message: String
)
