/*
 * Describes the listing object carried under the data key of the container JSON, mapping
 * snake_case wire names onto the ListingDetailsJson properties it overrides. Moshi fills every
 * constructor parameter from its matching key, and nested objects such as images, comments,
 * catalog, inventory and money amounts are decoded by their own adapters. The four timestamp
 * fields need a ZonedDateTime adapter registered on the Moshi instance, since Moshi has none built
 * in. Several wire names differ from the property: pictures becomes images, cover_shot becomes
 * covershot, brand_obj becomes brand, size_obj becomes displaySize and price_amount becomes price.
 * Being internal, the type is reachable only within its module; other modules see it only through
 * the interface.
 */
package com.dravador.network.json.listing.details

import com.dravador.network.json.discount.seller.SellerShippingDiscountJson
import com.dravador.network.json.feed.FeedContextJson
import com.dravador.network.json.listing.brand.ListingBrandJson
import com.dravador.network.json.listing.catalog.CatalogJson
import com.dravador.network.json.listing.color.ListingColorJson
import com.dravador.network.json.listing.image.ListingImageJson
import com.dravador.network.json.listing.inventory.InventoryJson
import com.dravador.network.json.listing.offer.OfferDataJson
import com.dravador.network.json.listing.price.PriceDropJson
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
 * No parameter has a default, so nullability alone sets the contract. A non-null field such as id,
 * title, comments, price or catalog makes decoding fail when its key is missing or holds null, and
 * one bad required field rejects the whole container. Nullable fields such as offerData, likes,
 * videos or countryOfOrigin simply become null when absent. Lists follow the same rule: comments
 * and colors must be present, though an empty array is accepted, while styleTags and likes may be
 * missing. Keys not listed here are skipped.
 */
@JsonClass(generateAdapter = true)
class ListingDetailsJsonImpl(
    @Json(name = "pictures")
    override val images: List<ListingImageJson>,
    @Json(name = "offer_data")
    override val offerData: OfferDataJson?,
    @Json(name = "price_drop")
    override val priceDrop: PriceDropJson?,
    @Json(name = "caller_has_offered")
    override val callerHasOffered: Boolean?,
    @Json(name = "style_tags")
    override val styleTags: List<String>?,
    @Json(name = "generated_story_ids")
    override val generatedStoryIds: List<String>?,
    @Json(name = "comments")
    override val comments: List<CommentJson>,
    @Json(name = "likes")
    override val likes: List<LikeJson>?,
    @Json(name = "feed_context")
    override val feedContext: FeedContextJson?,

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
    override val catalog: CatalogJson,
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
    override val isPoshPassEligible: Boolean?,
    @Json(name = "seller_shipping_discount")
    override val sellerShippingDiscount: SellerShippingDiscountJson?,
    @Json(name = "shipping_discount_type")
    override val shippingDiscountType: String?,
    @Json(name = "videos")
    override val videos: List<ListingVideoJson>?,
    @Json(name = "country_of_origin")
    override val countryOfOrigin: String?,
) : ListingDetailsJson
