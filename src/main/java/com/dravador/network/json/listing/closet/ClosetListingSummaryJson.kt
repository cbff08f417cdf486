/*
 * Describes one closet listing as the server's JSON sends it, so Moshi can turn a response into a
 * value that meets the ListingSummaryJson contract. Each constructor parameter binds one
 * snake_case JSON key to a property of that interface, and nested objects such as money, images,
 * inventory and catalog are read by their own JSON classes. Dates arrive as ZonedDateTime, so the
 * Moshi instance that reads this class must have an adapter registered for that type, since Moshi
 * has none built in. The class holds no logic and no shared state.
 */
package com.dravador.network.json.listing.closet

import com.dravador.network.json.discount.seller.SellerShippingDiscountJson
import com.dravador.network.json.listing.brand.ListingBrandJson
import com.dravador.network.json.listing.color.ListingColorJson
import com.dravador.network.json.listing.draft.catalog.DraftCatalogJson
import com.dravador.network.json.listing.image.ListingImageJson
import com.dravador.network.json.listing.inventory.InventoryJson
import com.dravador.network.json.listing.seller.SellerPrivateInfoJson
import com.dravador.network.json.listing.size.SizeItemJson
import com.dravador.network.json.listing.social.aggregate.AggregatesJson
import com.dravador.network.json.listing.summary.ListingSummaryJson
import com.dravador.network.json.listing.video.ListingVideoJson
import com.dravador.network.json.livestream.auction.ShowContextJson
import com.dravador.network.json.money.MoneyJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/**
 * Moshi generates an adapter for this class from its constructor. A non-null parameter with no
 * default, such as id, price or catalog, must be present and non-null, or reading fails. The only
 * default is isPoshPassEligible: a body without "posh_pass_eligible" gives false, but an explicit
 * null for that key still fails, because the type is non-null. Several keys map to property names
 * that differ from them, for example "size_obj" to displaySize and "price_amount" to price. Only
 * pictures and showContext are not overrides, so they can be reached only through this class and
 * not through ListingSummaryJson.
 */
@JsonClass(generateAdapter = true)
class ClosetListingSummaryJson(
    @Json(name = "id")
    override val id: String,
    @Json(name = "creator_username")
    override val creatorUserName: String,
    @Json(name = "title")
    override val title: String,
    @Json(name = "description")
    override val description: String,
    @Json(name = "created_at")
    override val createdAt: ZonedDateTime,
    @Json(name = "first_published_at")
    override val firstPublishedAt: ZonedDateTime?,
    @Json(name = "creator_full_name")
    override val creatorFullName: String,
    @Json(name = "picture_url")
    override val pictureUrl: String,
    @Json(name = "cover_shot")
    override val covershot: ListingImageJson,
    @Json(name = "creator_picture_url")
    override val creatorPictureUrl: String,
    @Json(name = "condition")
    override val condition: String?,
    @Json(name = "creator_fb_id")
    override val creatorFbId: String?,
    @Json(name = "creator_id")
    override val creatorId: String,
    @Json(name = "caller_has_liked")
    override val callerHasLiked: Boolean,
    @Json(name = "publish_count")
    override val publishCount: Int,
    @Json(name = "short_url")
    override val shortUrl: String?,
    @Json(name = "brand_obj")
    override val brand: ListingBrandJson?,
    @Json(name = "status_changed_at")
    override val statusChangedAt: ZonedDateTime,
    @Json(name = "creator_display_handle")
    override val creatorDisplayHandle: String,
    @Json(name = "colors")
    override val colors: List<ListingColorJson>,
    @Json(name = "catalog")
    override val catalog: DraftCatalogJson,
    @Json(name = "has_offer")
    override val hasOffer: Boolean,
    @Json(name = "aggregates")
    override val aggregates: AggregatesJson,
    @Json(name = "inventory")
    override val inventory: InventoryJson,
    @Json(name = "size_obj")
    override val displaySize: SizeItemJson,
    @Json(name = "in_bundle")
    override val inBundle: Boolean?,
    @Json(name = "make_available_at")
    override val makeAvailableAt: ZonedDateTime?,
    @Json(name = "price_amount")
    override val price: MoneyJson,
    @Json(name = "lowest_price_amount")
    override val lowestPrice: MoneyJson?,
    @Json(name = "original_price_amount")
    override val originalPrice: MoneyJson,
    @Json(name = "origin_domain")
    override val originDomain: String,
    @Json(name = "destination_domains")
    override val destinationDomains: List<String>,
    @Json(name = "seller_private_info")
    override val sellerPrivateInfo: SellerPrivateInfoJson?,
    @Json(name = "posh_pass_eligible")
    override val isPoshPassEligible: Boolean = false,
    @Json(name = "seller_shipping_discount")
    override val sellerShippingDiscount: SellerShippingDiscountJson?,
    @Json(name = "shipping_discount_type")
    override val shippingDiscountType: String?,
    @Json(name = "videos")
    override val videos: List<ListingVideoJson>?,
    @Json(name = "country_of_origin")
    override val countryOfOrigin: String?,
    @Json(name = "pictures") val pictures: List<ListingImageJson>?,
    @Json(name = "show_context") val showContext: ShowContextJson?,
): ListingSummaryJson
