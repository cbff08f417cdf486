/*
 * An amount in a domain's JSON: the decimal value as text under val, its currency code, and the
 * currency symbol where the domain gives it.
 */
package com.dravador.local.data.store.json

import com.dravador.models.OpenForTest
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@OpenForTest
@JsonClass(generateAdapter = true)
data class MoneyJson(
    @Json(name = "val") val value: String,
    @Json(name = "currency_code") val currencyCode: String,
    @Json(name = "currency_symbol") val currencySymbol: String?
)
