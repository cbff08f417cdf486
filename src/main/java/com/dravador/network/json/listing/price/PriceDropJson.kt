/*
 * Wire model of PriceDrop, one field for each field of the domain model, under its snake_case
 * key.
 */
package com.dravador.network.json.listing.price

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PriceDropJson(
    @Json(name = "percentage")
    val percentage: Int
)
