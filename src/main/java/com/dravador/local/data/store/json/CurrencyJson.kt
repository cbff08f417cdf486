/*
 * Holds one currency's fields parsed from JSON, mapping the snake_case keys onto Kotlin
 * properties.
 */
package com.dravador.local.data.store.json

import com.dravador.models.OpenForTest
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter; every property is non-null with no default, so a missing or null
 * key fails parsing.
 */
@JsonClass(generateAdapter = true)
@OpenForTest
data class CurrencyJson(

    @Json(name = "currency_code") val currencyCode: String,
    @Json(name = "symbol") val symbol: String,
    @Json(name = "symbol_foreign") val symbolForeign: String,
    @Json(name = "subunit_to_unit") val subunitToUnit: Long,
    @Json(name = "currency_name") val currencyName: String
)
