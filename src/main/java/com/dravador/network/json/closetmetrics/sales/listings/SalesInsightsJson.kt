/*
 * Wire model of a sales insights for Moshi, with the keys, types and nullability that
 * SalesInsightsJsonJsonAdapter reads and writes.
 */
package com.dravador.network.json.closetmetrics.sales.listings

import com.dravador.network.json.closetmetrics.inventory.listings.CategoryFeatureJson
import com.dravador.network.json.listing.catalog.CategoryJson
import com.dravador.network.json.listing.catalog.DepartmentJson
import com.dravador.network.json.listing.color.ListingColorJson
import com.dravador.network.json.listing.size.SizeItemJson
import com.dravador.network.json.money.MoneyJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Has the same six nullable descriptors as InventoryListingsJson, reusing CategoryFeatureJson from
 * the inventory package. The condition comes from the key "condition" rather than "condition_obj".
 * The required totals are sales figures: orders_gmv, seller_earnings and sales_price_average as
 * money, and items_sold as a count. An absent or null descriptor decodes to null, while a missing
 * total fails.
 */
@JsonClass(generateAdapter = true)
data class SalesInsightsJson(
    @Json(name = "department_obj")
    val departmentObject: DepartmentJson?,
    @Json(name = "category_v2")
    val categoryObject: CategoryJson?,
    @Json(name = "color_obj")
    val colorObject: ListingColorJson?,
    @Json(name = "size_obj")
    val sizeObject: SizeItemJson?,
    @Json(name = "condition")
    val conditionObject: String?,
    @Json(name = "category_feature_obj")
    val categoryFeatureObject: CategoryFeatureJson?,
    @Json(name = "orders_gmv")
    val ordersGMV: MoneyJson,
    @Json(name = "seller_earnings")
    val sellerEarnings: MoneyJson,
    @Json(name = "sales_price_average")
    val salesPriceAverage: MoneyJson,
    @Json(name = "items_sold")
    val itemsSold: Int
)
