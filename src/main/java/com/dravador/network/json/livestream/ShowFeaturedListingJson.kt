/*
 * Wire model of ShowFeaturedListing, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.livestream

import com.dravador.network.json.listing.brand.ListingBrandJson
import com.dravador.network.json.listing.size.SizeItemJson
import com.dravador.network.json.money.MoneyJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShowFeaturedListingJson(
    @Json(name = "id")
    val id: String,
    @Json(name = "creator_id")
    val creatorId: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "price_amount")
    val priceAmount: MoneyJson,
    @Json(name = "size")
    val size: SizeItemJson?,
    @Json(name = "cover_shot")
    val coverShot: SmallImageJson,
    @Json(name = "brand")
    val brand: ListingBrandJson?,
    @Json(name = "inventory")
    val inventory: ShowFeaturedListingInventoryJson,
    @Json(name = "origin_domain")
    val originDomain: String
)
