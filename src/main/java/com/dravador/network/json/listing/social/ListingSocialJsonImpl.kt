/*
 * Wire model of a listing social json impl for Moshi, with the keys, types and nullability that
 * ListingSocialJsonImplJsonAdapter reads and writes.
 */
package com.dravador.network.json.listing.social

import com.dravador.network.json.discount.seller.SellerShippingDiscountJson
import com.dravador.network.json.feed.FeedContextJson
import com.dravador.network.json.listing.brand.ListingBrandJson
import com.dravador.network.json.listing.catalog.CatalogJson
import com.dravador.network.json.listing.color.ListingColorJson
import com.dravador.network.json.listing.image.ListingImageJson
import com.dravador.network.json.listing.inventory.InventoryJson
import com.dravador.network.json.listing.promotion.PromotionContextJson
import com.dravador.network.json.listing.seller.SellerPrivateInfoJson
import com.dravador.network.json.listing.size.SizeItemJson
import com.dravador.network.json.listing.social.aggregate.AggregatesJson
import com.dravador.network.json.listing.social.comment.CommentJson
import com.dravador.network.json.listing.social.like.LikeJson
import com.dravador.network.json.listing.video.ListingVideoJson
import com.dravador.network.json.money.MoneyJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/**
 * Non-null properties without defaults, such as comments, id, catalog and price_amount, must be
 * present and non-null, or Moshi's adapter for this class fails the whole read. Nullable ones,
 * such as likes, brand_obj and videos, may be absent or null and then read as null. Several keys
 * differ from their property names: cover_shot maps to covershot, size_obj to displaySize,
 * price_amount to price, and posh_pass_eligible to isPoshPassEligible. The ZonedDateTime fields
 * created_at, first_published_at, status_changed_at and make_available_at need a ZonedDateTime
 * adapter in the Moshi in use.
 */
@JsonClass(generateAdapter = true)
data class ListingSocialJsonImpl(
    @Json(name = "comments")
    val comments: List<CommentJson>,
    @Json(name = "likes")
    val likes: List<LikeJson>?,
    @Json(name = "feed_context")
    val feedContext: FeedContextJson?,
    @Json(name = "id")
    val id: String,
    @Json(name = "creator_username")
    val creatorUserName: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "description")
    val description: String,
    @Json(name = "created_at")
    val createdAt: ZonedDateTime,
    @Json(name = "first_published_at")
    val firstPublishedAt: ZonedDateTime?,
    @Json(name = "creator_full_name")
    val creatorFullName: String,
    @Json(name = "picture_url")
    val pictureUrl: String,
    @Json(name = "cover_shot")
    val covershot: ListingImageJson,
    @Json(name = "creator_picture_url")
    val creatorPictureUrl: String,
    @Json(name = "condition")
    val condition: String?,
    @Json(name = "creator_fb_id")
    val creatorFbId: String?,
    @Json(name = "creator_id")
    val creatorId: String,
    @Json(name = "caller_has_liked")
    val callerHasLiked: Boolean,
    @Json(name = "publish_count")
    val publishCount: Int,
    @Json(name = "short_url")
    val shortUrl: String?,
    @Json(name = "brand_obj")
    val brand: ListingBrandJson?,
    @Json(name = "status_changed_at")
    val statusChangedAt: ZonedDateTime,
    @Json(name = "creator_display_handle")
    val creatorDisplayHandle: String,
    @Json(name = "colors")
    val colors: List<ListingColorJson>,
    @Json(name = "catalog")
    val catalog: CatalogJson,
    @Json(name = "has_offer")
    val hasOffer: Boolean,
    @Json(name = "aggregates")
    val aggregates: AggregatesJson,
    @Json(name = "inventory")
    val inventory: InventoryJson,
    @Json(name = "size_obj")
    val displaySize: SizeItemJson,
    @Json(name = "in_bundle")
    val inBundle: Boolean?,
    @Json(name = "make_available_at")
    val makeAvailableAt: ZonedDateTime?,
    @Json(name = "price_amount")
    val price: MoneyJson,
    @Json(name = "lowest_price_amount")
    val lowestPrice: MoneyJson?,
    @Json(name = "original_price_amount")
    val originalPrice: MoneyJson,
    @Json(name = "origin_domain")
    val originDomain: String,
    @Json(name = "destination_domains")
    val destinationDomains: List<String>,
    @Json(name = "seller_private_info")
    val sellerPrivateInfo: SellerPrivateInfoJson?,
    @Json(name = "posh_pass_eligible")
    val isPoshPassEligible: Boolean?,
    @Json(name = "seller_shipping_discount")
    val sellerShippingDiscount: SellerShippingDiscountJson?,
    @Json(name = "shipping_discount_type")
    val shippingDiscountType: String?,
    @Json(name = "videos")
    val videos: List<ListingVideoJson>?,
    @Json(name = "country_of_origin")
    val countryOfOrigin: String?,
    @Json(name = "promoted_post_context")
    val promotionContext: PromotionContextJson?
)
