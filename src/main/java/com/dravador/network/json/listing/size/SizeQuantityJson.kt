/*
 * Wire model of a size quantity for Moshi, with the keys, types and nullability that
 * SizeQuantityJsonJsonAdapter reads and writes.
 */
package com.dravador.network.json.listing.size

import com.dravador.network.json.listing.seller.SellerPrivateInfoJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SizeQuantityJson(
    @Json(name = "quantity_available")
    val quantityAvailable: Int,
    @Json(name = "quantity_reserved")
    val quantityReserved: Int,
    @Json(name = "quantity_sold")
    val quantitySold: Int,
    @Json(name = "size_ref")
    val sizeRef: Int?,
    @Json(name = "size_set_tags")
    val sizeSetTags: List<String>,
    @Json(name = "seller_inventory_private_info")
    val sellerPrivateInfo: SellerPrivateInfoJson?,
    @Json(name = "size_obj")
    val sizeItem: SizeItemJson
)
