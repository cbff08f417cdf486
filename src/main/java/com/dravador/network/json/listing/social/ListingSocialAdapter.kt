/*
 * Maps listing data between the server JSON shape ListingSocialJsonImpl and the domain model
 * ListingSocial in both directions, as a Moshi adapter pair marked with @FromJson and @ToJson.
 * Each nested object or list is handed to its own injected sub-adapter, and DomainsStore turns the
 * domain names in the JSON into domain objects. The two methods keep no state between calls, and
 * each call builds a new object. The only ordering inside a call is in fromJson: the origin domain
 * is resolved first because the country-of-origin lookup reads from it.
 */
package com.dravador.network.json.listing.social

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.local.data.store.domains.DomainsStore
import com.dravador.models.domains.getDomain
import com.dravador.models.listing.condition.toListingCondition
import com.dravador.models.listing.condition.toServerString
import com.dravador.models.listing.discount.toShippingDiscountType
import com.dravador.models.listing.discount.toServerString
import com.dravador.models.listing.social.ListingSocial
import com.dravador.network.json.discount.seller.SellerShippingDiscountAdapter
import com.dravador.network.json.feed.FeedContextAdapter
import com.dravador.network.json.listing.brand.ListingBrandAdapter
import com.dravador.network.json.listing.catalog.CatalogAdapter
import com.dravador.network.json.listing.color.ListingColorAdapter
import com.dravador.network.json.listing.image.ListingImageAdapter
import com.dravador.network.json.listing.inventory.InventoryAdapter
import com.dravador.network.json.listing.promotion.PromotionContextAdapter
import com.dravador.network.json.listing.seller.SellerPrivateInfoAdapter
import com.dravador.network.json.listing.size.SizeItemAdapter
import com.dravador.network.json.listing.social.aggregate.AggregatesAdapter
import com.dravador.network.json.listing.social.comment.CommentAdapter
import com.dravador.network.json.listing.social.like.LikeAdapter
import com.dravador.network.json.listing.video.ListingVideoAdapter
import com.dravador.network.json.money.MoneyAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import javax.inject.Inject

/**
 * One instance per AppComponent, contributed through Anvil into that component's multibound set of
 * JsonAdapterMarker. The constructor takes one sub-adapter per nested type, and both directions
 * use the same sub-adapters.
 */
@SingleIn(AppComponent::class)
@ContributesMultibinding(AppComponent::class)
class ListingSocialAdapter @Inject constructor(
    private val commentAdapter: CommentAdapter,
    private val likeAdapter: LikeAdapter,
    private val feedContextAdapter: FeedContextAdapter,
    private val aggregatesAdapter: AggregatesAdapter,
    private val brandAdapter: ListingBrandAdapter,
    private val catalogAdapter: CatalogAdapter,
    private val colorAdapter: ListingColorAdapter,
    private val imageAdapter: ListingImageAdapter,
    private val domainsStore: DomainsStore,
    private val sizeItemAdapter: SizeItemAdapter,
    private val inventoryAdapter: InventoryAdapter,
    private val moneyAdapter: MoneyAdapter,
    private val privateInfoAdapter: SellerPrivateInfoAdapter,
    private val shippingDiscountAdapter: SellerShippingDiscountAdapter,
    private val videoAdapter: ListingVideoAdapter,
    private val promotionContextAdapter: PromotionContextAdapter
) : JsonAdapterMarker {

    /**
     * Optional JSON fields stay null through ?.let or ?.map, and required ones go straight to
     * their sub-adapter. comments and colors are mapped with no null check, so they are non-null
     * lists on the JSON side. A missing inBundle becomes false. Every other scalar is copied as it
     * is.
     */
    @FromJson
    fun fromJson(json: ListingSocialJsonImpl): ListingSocial {
        // Resolved once and reused twice: for the originDomain field and as the source of
        // countryOfOrigins for the lookup at the end. Each destination domain name is resolved
        // against the same domains list.
        val originDomain = domainsStore.domains.getDomain(json.originDomain)
        // countryOfOrigin arrives only as an id and is matched against the origin domain's
        // countryOfOrigins by id, taking the first match. For example, if the JSON id is X and the
        // domain lists entries with ids Y and X, the X entry is used. If the domain's list is null
        // or holds no X, the result is null even though the JSON carried an id.
        return ListingSocial(
            comments = json.comments.map { commentAdapter.fromJson(it) },
            likes = json.likes?.map { likeAdapter.fromJson(it) },
            aggregates = aggregatesAdapter.fromJson(json.aggregates),
            feedContext = json.feedContext?.let { feedContextAdapter.fromJson(it) },
            brand = json.brand?.let { brandAdapter.fromJson(it) },
            callerHasLiked = json.callerHasLiked,
            catalog = catalogAdapter.fromJson(json.catalog),
            colors = json.colors.map { colorAdapter.fromJson(it) },
            covershot = imageAdapter.fromJson(json.covershot),
            condition = json.condition?.toListingCondition(),
            createdAt = json.createdAt,
            creatorDisplayHandle = json.creatorDisplayHandle,
            creatorFbId = json.creatorFbId,
            creatorFullName = json.creatorFullName,
            creatorId = json.creatorId,
            creatorPictureUrl = json.creatorPictureUrl,
            creatorUserName = json.creatorUserName,
            description = json.description,
            destinationDomains = json.destinationDomains.map { domainsStore.domains.getDomain(it) },
            displaySize = sizeItemAdapter.fromJson(json.displaySize),
            firstPublishedAt = json.firstPublishedAt,
            hasOffer = json.hasOffer,
            id = json.id,
            inBundle = json.inBundle ?: false,
            inventory = inventoryAdapter.fromJson(json.inventory),
            isPoshPassEligible = json.isPoshPassEligible,
            lowestPrice = json.lowestPrice?.let { moneyAdapter.fromJson(it) },
            makeAvailableAt = json.makeAvailableAt,
            originalPrice = moneyAdapter.fromJson(json.originalPrice),
            originDomain = originDomain,
            pictureUrl = json.pictureUrl,
            price = moneyAdapter.fromJson(json.price),
            publishCount = json.publishCount,
            sellerPrivateInfo = json.sellerPrivateInfo?.let { privateInfoAdapter.fromJson(it) },
            sellerShippingDiscount = json.sellerShippingDiscount?.let { shippingDiscountAdapter.fromJson(it) },
            shippingDiscountType = json.shippingDiscountType?.toShippingDiscountType(),
            shortUrl = json.shortUrl,
            statusChangedAt = json.statusChangedAt,
            title = json.title,
            videos = json.videos?.map { videoAdapter.fromJson(it) },
            countryOfOrigin = originDomain.countryOfOrigins?.firstOrNull { it.id == json.countryOfOrigin },
            promotionContext = json.promotionContext?.let { promotionContextAdapter.fromJson(it) }
        )
    }

    /**
     * Reverses fromJson, field by field. Domains are written back as their name, countryOfOrigin
     * as its id, and condition and shippingDiscountType through toServerString. Nullable members
     * stay null instead of being filled with defaults. The round trip is not exact in two cases. A
     * listing read with inBundle absent is written with an explicit false. A country id that
     * matched nothing on read has become null, so it is written as null.
     */
    @ToJson
    fun toJson(social: ListingSocial): ListingSocialJsonImpl = ListingSocialJsonImpl(
        comments = social.comments.map { commentAdapter.toJson(it) },
        likes = social.likes?.map { likeAdapter.toJson(it) },
        feedContext = social.feedContext?.let { feedContextAdapter.toJson(it) },
        id = social.id,
        creatorUserName = social.creatorUserName,
        title = social.title,
        description = social.description,
        createdAt = social.createdAt,
        firstPublishedAt = social.firstPublishedAt,
        creatorFullName = social.creatorFullName,
        pictureUrl = social.pictureUrl,
        covershot = imageAdapter.toJson(social.covershot),
        creatorPictureUrl = social.creatorPictureUrl,
        condition = social.condition?.toServerString(),
        creatorFbId = social.creatorFbId,
        creatorId = social.creatorId,
        callerHasLiked = social.callerHasLiked,
        publishCount = social.publishCount,
        shortUrl = social.shortUrl,
        brand = social.brand?.let { brandAdapter.toJson(it) },
        statusChangedAt = social.statusChangedAt,
        creatorDisplayHandle = social.creatorDisplayHandle,
        colors = social.colors.map { colorAdapter.toJson(it) },
        catalog = catalogAdapter.toJson(social.catalog),
        hasOffer = social.hasOffer,
        aggregates = aggregatesAdapter.toJson(social.aggregates),
        inventory = inventoryAdapter.toJson(social.inventory),
        displaySize = sizeItemAdapter.toJson(social.displaySize),
        inBundle = social.inBundle,
        makeAvailableAt = social.makeAvailableAt,
        price = moneyAdapter.toJson(social.price),
        lowestPrice = social.lowestPrice?.let { moneyAdapter.toJson(it) },
        originalPrice = moneyAdapter.toJson(social.originalPrice),
        originDomain = social.originDomain.name,
        destinationDomains = social.destinationDomains.map { it.name },
        sellerPrivateInfo = social.sellerPrivateInfo?.let { privateInfoAdapter.toJson(it) },
        isPoshPassEligible = social.isPoshPassEligible,
        sellerShippingDiscount = social.sellerShippingDiscount?.let { shippingDiscountAdapter.toJson(it) },
        shippingDiscountType = social.shippingDiscountType?.toServerString(),
        videos = social.videos?.map { videoAdapter.toJson(it) },
        countryOfOrigin = social.countryOfOrigin?.id,
        promotionContext = social.promotionContext?.let { promotionContextAdapter.toJson(it) }
    )
}
