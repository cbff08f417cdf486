/*
 * Wire model of ShowFeaturedListing, one field for each field of the domain model, under the
 * snake_case key a closet listing summary uses for it (size_obj, cover_shot, brand_obj, ...), and
 * the auction context under auction_requested, auction_base_price_amount and auction_duration_seconds.
 */
package com.dravador.network.json.livestream

import com.dravador.network.json.listing.brand.ListingBrandJson
import com.dravador.network.json.listing.image.ListingImageJson
import com.dravador.network.json.listing.size.SizeItemJson
import com.dravador.network.json.money.MoneyJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class ShowFeaturedListingJson(
    @Json(name = "id")
    val id: String,
    @Json(name = "creator_id")
    val creatorId: String,
    @Json(name = "creator_username")
    val creatorUserName: String,
    @Json(name = "creator_picture_url")
    val creatorPictureUrl: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "price_amount")
    val price: MoneyJson,
    @Json(name = "size_obj")
    val displaySize: SizeItemJson,
    @Json(name = "cover_shot")
    val covershot: ListingImageJson,
    @Json(name = "brand_obj")
    val brand: ListingBrandJson?,
    @Json(name = "condition")
    val condition: String?,
    @Json(name = "inventory")
    val inventory: ShowFeaturedListingInventoryJson,
    @Json(name = "origin_domain")
    val originDomain: String,
    @Json(name = "make_available_at")
    val makeAvailableAt: ZonedDateTime?,
    @Json(name = "auction_requested")
    val auctionRequested: Boolean?,
    @Json(name = "auction_base_price_amount")
    val auctionBasePriceAmount: MoneyJson?,
    @Json(name = "auction_duration_seconds")
    val auctionDurationSeconds: Int?
)
