/*
 * Wire model of an inventory listings for Moshi, with the keys, types and nullability that
 * InventoryListingsJsonJsonAdapter reads and writes.
 */
package com.dravador.network.json.closetmetrics.inventory.listings

import com.dravador.network.json.listing.catalog.CategoryJson
import com.dravador.network.json.listing.catalog.DepartmentJson
import com.dravador.network.json.listing.color.ListingColorJson
import com.dravador.network.json.listing.size.SizeItemJson
import com.dravador.network.json.money.MoneyJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Carries six nullable descriptors and four required totals. Because the descriptors are nullable,
 * an absent or null key decodes to null. A missing or null money value or count fails decoding.
 * The category is read from "category_v2", and the condition is a plain string under
 * "condition_obj" that InventoryListingsAdapter converts.
 */
@JsonClass(generateAdapter = true)
data class InventoryListingsJson(
    @Json(name = "department_obj")
    val departmentObject: DepartmentJson?,
    @Json(name = "category_v2")
    val categoryObject: CategoryJson?,
    @Json(name = "color_obj")
    val colorObject: ListingColorJson?,
    @Json(name = "size_obj")
    val sizeObject: SizeItemJson?,
    @Json(name = "condition_obj")
    val conditionObject: String?,
    @Json(name = "category_feature_obj")
    val categoryFeatureObject: CategoryFeatureJson?,
    @Json(name = "items_price")
    val itemsPrice: MoneyJson,
    @Json(name = "items_price_average")
    val itemsPriceAverage: MoneyJson,
    @Json(name = "items_count")
    val itemsCount: Int,
    @Json(name = "listings_count")
    val listingsCount: Int
)
