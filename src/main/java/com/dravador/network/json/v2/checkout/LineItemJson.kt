/*
 * Holds one checkout line item as it appears on the wire. Each @Json name gives the snake_case key
 * for its property. Nested objects stay in their own Json types until LineItemAdapter turns them
 * into models.
 */
package com.dravador.network.json.v2.checkout

import com.dravador.network.json.listing.brand.ListingBrandJson
import com.dravador.network.json.listing.catalog.CategoryJson
import com.dravador.network.json.listing.size.SizeItemJson
import com.dravador.network.json.money.MoneyJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter makes Moshi produce an adapter for this class. Properties with non-null types
 * fail parsing when their key is missing or null, while brand, id and inventoryUnitId accept
 * either case.
 */
@JsonClass(generateAdapter = true)
class LineItemJson(
    @Json(name = "brand_obj") val brand: ListingBrandJson?,
    @Json(name = "category_obj") val category: CategoryJson,
    @Json(name = "category_features_obj") val categoryFeatures: List<CategoryJson>,
    @Json(name = "id") val id: String?,
    @Json(name = "inventory_unit_id") val inventoryUnitId: String?,
    @Json(name = "picture_url") val pictureUrl: String,
    @Json(name = "price_amount") val priceAmount: MoneyJson,
    @Json(name = "product_id") val productId: String,
    @Json(name = "product_url") val productUrl: String,
    @Json(name = "seller_id") val sellerId: String,
    @Json(name = "seller_name") val sellerName: String,
    @Json(name = "size_obj") val sizeItem: SizeItemJson,
    @Json(name = "title") val title: String,
)
