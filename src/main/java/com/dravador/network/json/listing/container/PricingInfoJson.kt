/*
 * Wire model of what an offer on a listing would bring: the offer and what the seller earns from it. Each amount is read into Money by the app's MoneyAdapter.
 */
package com.dravador.network.json.listing.container

import com.dravador.models.domains.Money
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PricingInfoJson(
    @Json(name = "offer_amount")
    val offerAmount: Money,
    @Json(name = "earnings_amount")
    val earningsAmount: Money
)
