/*
 * Wire model of what a seller would earn from an offer: the offer amount and the earnings after fees.
 */
package com.dravador.network.json.earnings

import com.dravador.network.json.money.MoneyJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PotentialEarningsJson(
    @Json(name = "potential_offer_amount")
    val potentialOfferAmount: MoneyJson,
    @Json(name = "potential_earnings_amount")
    val potentialEarningsAmount: MoneyJson
)
