/*
 * Wire model of an earnings response for Moshi, with the keys, types and nullability that
 * EarningsResponseJsonJsonAdapter reads and writes.
 */
package com.dravador.network.json.earnings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EarningsResponseJson(
    @Json(name = "data")
    val data: EarningsJson
)
