/*
 * Wire model of an earnings for Moshi, with the keys, types and nullability that
 * EarningsJsonJsonAdapter reads and writes.
 */
package com.dravador.network.json.earnings

import com.dravador.network.json.money.MoneyJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EarningsJson(
    @Json(name = "earnings_amount")
    val amount: MoneyJson
)
