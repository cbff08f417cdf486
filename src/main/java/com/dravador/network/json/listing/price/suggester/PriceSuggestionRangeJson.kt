/*
 * Wire model of the price range the suggester proposes for a listing: the lowest and highest
 * amount.
 */
package com.dravador.network.json.listing.price.suggester

import com.dravador.network.json.money.MoneyJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PriceSuggestionRangeJson(
    @Json(name = "min")
    val min: MoneyJson,
    @Json(name = "max")
    val max: MoneyJson
)
