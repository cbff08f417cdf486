/*
 * Wire model of the meta block of the price suggester's answer, holding the suggested price
 * range.
 */
package com.dravador.network.json.listing.price.suggester

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PriceSuggestionMetaJson(
    @Json(name = "price_amount_range")
    val priceRange: PriceSuggestionRangeJson
)
