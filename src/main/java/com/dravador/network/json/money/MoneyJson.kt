/*
 * Wire model of an amount of money: the decimal value under "val" and the ISO currency code under
 * "currency_code".
 */
package com.dravador.network.json.money

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class MoneyJson(
    @Json(name = "val")
    val value: BigDecimal,
    @Json(name = "currency_code")
    val currencyCode: String
)
