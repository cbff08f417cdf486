/*
 * One search price bucket of a domain: its amount range and the name shown for it.
 */
package com.dravador.local.data.store.json

import com.dravador.models.OpenForTest
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@OpenForTest
@JsonClass(generateAdapter = true)
data class PriceRangeJson(
    @Json(name = "price_amount_range") val priceAmountRange: PriceAmountRangeJson,
    @Json(name = "display_name") val displayName: String
)
