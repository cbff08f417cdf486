/*
 * Defines the request body for creating a listing, mapping each Kotlin property to its snake_case
 * JSON key through @Json names; @JsonClass tells Moshi to use a dedicated adapter class rather
 * than reflection.
 */
package com.dravador.network.payload.listing

import com.dravador.models.domains.Money
import com.dravador.models.listing.Id
import com.dravador.models.listing.seller.SellerPrivateInfo
import com.dravador.network.payload.catalog.CatalogPayload
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/**
 * Only covershotId and inventory are non-null types, so they are the two keys the JSON adapter
 * requires; every other property may be absent or null.
 */
@JsonClass(generateAdapter = true)
class ListingCreationPayload(
    @Json(name = "title")
    val title: String?,
    @Json(name = "description")
    val description: String?,
    @Json(name = "cover_shot")
    val covershotId: Id,
    @Json(name = "pictures")
    val pictureIds: List<Id>?,
    @Json(name = "videos")
    val videoIds: List<Id>?,
    @Json(name = "catalog")
    val catalog: CatalogPayload?,
    @Json(name = "brand")
    val brand: String?,
    @Json(name = "inventory")
    val inventory: InventoryPayload,
    @Json(name = "make_available_at")
    val makeAvailableAt: ZonedDateTime?,
    @Json(name = "colors")
    val colors: List<String>?,
    @Json(name = "seller_private_info")
    val privateInfo: SellerPrivateInfo?,
    @Json(name = "condition")
    val condition: String?,
    @Json(name = "style_tags")
    val styleTags: List<String>?,
    @Json(name = "original_price_amount")
    val originalPrice: Money?,
    @Json(name = "price_amount")
    val listingPrice: Money?,
    @Json(name = "seller_shipping_discount")
    val discountId: Id?,

    @Json(name = "country_of_origin")
    val countryOfOrigin: String?
)
