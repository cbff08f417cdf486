/*
 * Wire model of a price suggestion answer: the similar listings it rests on and its meta (the
 * suggested range), as PriceSuggestionResponseJsonJsonAdapter reads and writes them.
 */
package com.dravador.network.json.listing.price.suggester

import com.dravador.network.json.listing.summary.ListingSummaryJsonImpl
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PriceSuggestionResponseJson(
    @Json(name = "data")
    val data: List<ListingSummaryJsonImpl>,
    @Json(name = "meta")
    val meta: PriceSuggestionMetaJson?
)
