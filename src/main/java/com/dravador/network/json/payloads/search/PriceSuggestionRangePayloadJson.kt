/*
 * Wire model of PriceSuggestionRangePayload, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.payloads.search

import com.dravador.network.json.money.MoneyJson
import com.dravador.network.converter.SerializeNulls
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@SerializeNulls
@JsonClass(generateAdapter = true)
data class PriceSuggestionRangePayloadJson(
    @Json(name = "min")
    val min: MoneyJson?,
    @Json(name = "max")
    val max: MoneyJson?,
    @Json(name = "display_name")
    val displayName: String
)
