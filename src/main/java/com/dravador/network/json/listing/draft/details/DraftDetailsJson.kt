/*
 * Describes the shape of a listing draft's details as Moshi reads them from JSON, mapping
 * snake_case keys to Kotlin properties. It nests the listing image, brand, catalog, color,
 * inventory, money, seller and video JSON types. Almost every field is nullable, so partially
 * filled drafts still parse.
 */
package com.dravador.network.json.listing.draft.details

import com.dravador.network.json.discount.seller.SellerShippingDiscountJson
import com.dravador.network.json.listing.brand.ListingBrandJson
import com.dravador.network.json.listing.color.ListingColorJson
import com.dravador.network.json.listing.draft.catalog.DraftCatalogJson
import com.dravador.network.json.listing.image.ListingImageJson
import com.dravador.network.json.listing.inventory.InventoryJson
import com.dravador.network.json.listing.seller.SellerPrivateInfoJson
import com.dravador.network.json.listing.video.ListingVideoJson
import com.dravador.network.json.money.MoneyJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/**
 * Moshi builds an adapter for this class from the annotation. Only id and originDomain are
 * non-null, so a payload that lacks either key, or holds null for it, fails with a
 * JsonDataException; any other missing key yields null. Several property names differ from their
 * keys: pictures maps to images, brand_obj to brand and cover_shot to covershot. makeAvailableAt
 * needs a ZonedDateTime adapter registered with the Moshi instance, since Moshi has none built in.
 */
@JsonClass(generateAdapter = true)
class DraftDetailsJson(
    @Json(name = "generated_story_ids")
     val generatedStoryIds: List<String>?,
    @Json(name = "pictures")
     val images: List<ListingImageJson>?,
    @Json(name = "style_tags")
     val styleTags: List<String>?,
    @Json(name = "brand_obj")
     val brand: ListingBrandJson?,
    @Json(name = "catalog")
     val catalog: DraftCatalogJson?,
    @Json(name = "colors")
     val colors: List<ListingColorJson>?,
    @Json(name = "cover_shot")
     val covershot: ListingImageJson?,
    @Json(name = "condition")
     val condition: String?,
    @Json(name = "description")
     val description: String?,
    @Json(name = "id")
     val id: String,
    @Json(name = "inventory")
     val inventory: InventoryJson?,
    @Json(name = "make_available_at")
     val makeAvailableAt: ZonedDateTime?,
    @Json(name = "original_price_amount")
     val originalPrice: MoneyJson?,
    @Json(name = "price_amount")
     val price: MoneyJson?,
    @Json(name = "seller_private_info")
     val sellerPrivateInfo: SellerPrivateInfoJson?,
    @Json(name = "seller_shipping_discount")
     val sellerShippingDiscount: SellerShippingDiscountJson?,
    @Json(name = "title")
     val title: String?,
    @Json(name = "videos")
     val videos: List<ListingVideoJson>?,
    @Json(name = "origin_domain")
     val originDomain: String,
    @Json(name = "country_of_origin")
     val countryOfOrigin: String?
)
