/*
 * Wire model of a price suggestion payload for Moshi, with the keys, types and nullability that
 * PriceSuggestionPayloadJsonAdapter reads and writes.
 */
package com.dravador.network.payload.price.suggester

import com.dravador.models.domains.Money
import com.dravador.network.payload.catalog.CatalogPayload
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PriceSuggestionPayload(
    @Json(name = "title")
    val title: String,
    @Json(name = "catalog")
    val catalog: CatalogPayload,
    @Json(name = "original_price_amount")
    val originalPrice: Money,
    @Json(name = "brand")
    val brandId: String?,
    @Json(name = "condition")
    val condition: String?
)
