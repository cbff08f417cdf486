/*
 * Wire model of FiltersPayload, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.payloads.search

import com.dravador.network.converter.SerializeNulls
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Of the ten fields only sizePayload is non-nullable, so parsing fails when "size" is absent or
 * null, while an absent list key simply reads as null, the same as an explicit null. subCategory
 * and category are stored under "category_feature" and "category_v2", not under keys matching
 * their property names.
 */
@SerializeNulls
@JsonClass(generateAdapter = true)
data class FiltersPayloadJson(
    @Json(name = "brand")
    val brand: List<String>?,
    @Json(name = "category_feature")
    val subCategory: List<String>?,
    @Json(name = "category_v2")
    val category: List<String>?,
    @Json(name = "color")
    val color: List<String>?,
    @Json(name = "condition")
    val condition: List<String>?,
    @Json(name = "department")
    val department: List<String>?,
    @Json(name = "price_amount_range")
    val priceAmountRangePayload: List<PriceSuggestionRangePayloadJson>?,
    @Json(name = "shipping_discount_type")
    val shippingDiscountType: List<String>?,
    @Json(name = "inventory_status")
    val inventoryStatus: List<String>?,
    @Json(name = "size")
    val sizePayload: SizeFilterPayloadJson
)
