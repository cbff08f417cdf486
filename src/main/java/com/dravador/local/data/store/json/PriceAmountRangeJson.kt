/*
 * The bounds of a search price bucket; either bound may be missing (under the lowest, over the
 * highest).
 */
package com.dravador.local.data.store.json

import com.dravador.models.OpenForTest
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@OpenForTest
@JsonClass(generateAdapter = true)
data class PriceAmountRangeJson(
    @Json(name = "min") val min: MoneyJson?,
    @Json(name = "max") val max: MoneyJson?
)
