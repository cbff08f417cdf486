/*
 * Maps one listing summary from a JSON response onto the ListingSummaryJson interface through a
 * Moshi-generated adapter. Each @Json name ties a snake_case key to a property, so renaming a
 * property never changes the wire format, but renaming a key does. Nested objects such as price,
 * catalog, inventory and aggregates are read by their own adapters, and the timestamps need a
 * ZonedDateTime adapter registered on the Moshi instance that parses this class. The class is
 * internal, so code outside the module sees it only through ListingSummaryJson.
 */
package com.dravador.network.json.listing.summary

import com.dravador.network.json.discount.seller.SellerShippingDiscountJson
import com.dravador.network.json.listing.brand.ListingBrandJson
import com.dravador.network.json.listing.catalog.CatalogJson
import com.dravador.network.json.listing.color.ListingColorJson
import com.dravador.network.json.listing.image.ListingImageJson
import com.dravador.network.json.listing.inventory.InventoryJson
import com.dravador.network.json.listing.promotion.PromotionContextJson
import com.dravador.network.json.listing.seller.SellerPrivateInfoJson
import com.dravador.network.json.listing.size.SizeItemJson
import com.dravador.network.json.listing.social.aggregate.AggregatesJson
import com.dravador.network.json.listing.video.ListingVideoJson
import com.dravador.network.json.money.MoneyJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/**
 * The generated adapter enforces the Kotlin types at parse time. A non-null property with no
 * default, such as title or creatorId, makes parsing fail with JsonDataException if its key is
 * missing or null. Nullable properties, such as lowestPrice or videos, become null in either case.
 * isPoshPassEligible is false when its key is absent, while an explicit null there still fails.
 * The lists are taken as sent, and empty arrays stay empty. pictures and promotionContext are not
 * overrides, so they can be read only through this class.
 */
@JsonClass(generateAdapter = true)
class ListingSummaryJsonImpl(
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
    override val isPoshPassEligible: Boolean = false,

    @Json(name = "seller_shipping_discount")
    override val sellerShippingDiscount: SellerShippingDiscountJson?,

    @Json(name = "shipping_discount_type")
    override val shippingDiscountType: String?,

    @Json(name = "videos")
    override val videos: List<ListingVideoJson>?,

    @Json(name = "country_of_origin")
    override val countryOfOrigin: String?,

    @Json(name = "pictures")
    val pictures: List<ListingImageJson>?,

    @Json(name = "promoted_post_context")
    val promotionContext: PromotionContextJson?,

) : ListingSummaryJson
