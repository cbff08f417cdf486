/*
 * Converts listing summaries between the server's JSON shape, ListingSummaryJsonImpl, and the
 * app's ListingSummary model through a pair of Moshi @FromJson and @ToJson methods. Each nested
 * object is handed to its own injected adapter, enum-like fields go through toListingCondition,
 * toShippingDiscountType and the matching toServerString extensions, and domains travel as names
 * that are resolved against DomainsStore. Reading therefore depends on domainsStore.domains
 * holding the domains the payload names, while writing needs no store at all.
 */
package com.dravador.network.json.listing.summary

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.local.data.store.domains.DomainsStore
import com.dravador.models.domains.Domain
import com.dravador.models.domains.getDomain
import com.dravador.models.listing.condition.toListingCondition
import com.dravador.models.listing.condition.toServerString
import com.dravador.models.listing.discount.toShippingDiscountType
import com.dravador.models.listing.discount.toServerString
import com.dravador.models.listing.summary.ListingSummary
import com.dravador.network.json.discount.seller.SellerShippingDiscountAdapter
import com.dravador.network.json.listing.brand.ListingBrandAdapter
import com.dravador.network.json.listing.catalog.CatalogAdapter
import com.dravador.network.json.listing.color.ListingColorAdapter
import com.dravador.network.json.listing.image.ListingImageAdapter
import com.dravador.network.json.listing.inventory.InventoryAdapter
import com.dravador.network.json.listing.promotion.PromotionContextAdapter
import com.dravador.network.json.listing.seller.SellerPrivateInfoAdapter
import com.dravador.network.json.listing.size.SizeItemAdapter
import com.dravador.network.json.listing.social.aggregate.AggregatesAdapter
import com.dravador.network.json.listing.video.ListingVideoAdapter
import com.dravador.network.json.money.MoneyAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

/**
 * One instance exists per AppComponent, and it is contributed into the JsonAdapterMarker
 * multibinding set rather than injected by its own type. The thirteen constructor dependencies are
 * all sub-adapters or the domain store, so adding a nested field means adding its adapter here and
 * handling it in both methods below.
 */
@ContributesMultibinding(AppComponent::class)
@SingleIn(AppComponent::class)
class ListingSummaryAdapter @Inject constructor(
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
    private val promotionContextAdapter: PromotionContextAdapter,
) : JsonAdapterMarker {
    /**
     * Optional nested objects (brand, seller private info, shipping discount, promotion context,
     * lowest price, videos, pictures) reach their adapters only when present, so those adapters
     * never see null and an absent value stays null in the model. Required ones such as catalog,
     * covershot, price and originalPrice go straight to their adapters. A missing inBundle becomes
     * false. Every destination domain name and the origin domain are looked up in the current
     * domainsStore.domains, with the origin looked up twice. The country of origin is the first
     * entry in that domain's countryOfOrigins whose id equals the payload value, so an id with no
     * match, or a domain whose list is null, yields null.
     */
    @FromJson
    fun fromJson(json: ListingSummaryJsonImpl) =
        ListingSummary(
            aggregates = aggregatesAdapter.fromJson(json.aggregates),
            brand = json.brand?.let { brandAdapter.fromJson(it) },
            callerHasLiked = json.callerHasLiked,
            catalog = catalogAdapter.fromJson(json.catalog),
            colors = json.colors.map(colorAdapter::fromJson),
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
            lowestPrice = json.lowestPrice?.let(moneyAdapter::fromJson),
            makeAvailableAt = json.makeAvailableAt,
            originalPrice = moneyAdapter.fromJson(json.originalPrice),
            originDomain = domainsStore.domains.getDomain(json.originDomain),
            pictureUrl = json.pictureUrl,
            price = moneyAdapter.fromJson(json.price),
            publishCount = json.publishCount,
            sellerPrivateInfo = json.sellerPrivateInfo?.let { privateInfoAdapter.fromJson(it) },
            sellerShippingDiscount = json.sellerShippingDiscount?.let { shippingDiscountAdapter.fromJson(it) },
            shippingDiscountType = json.shippingDiscountType?.toShippingDiscountType(),
            shortUrl = json.shortUrl,
            statusChangedAt = json.statusChangedAt,
            title = json.title,
            videos = json.videos?.map(videoAdapter::fromJson),
            // Resolved against the origin domain's known countries of origin
            countryOfOrigin = domainsStore.domains.getDomain(json.originDomain).countryOfOrigins
                ?.find { it.id == json.countryOfOrigin },
            pictures = json.pictures?.map(imageAdapter::fromJson),
            promotionContext = json.promotionContext?.let { promotionContextAdapter.fromJson(it) },
        )

    /**
     * Mirrors fromJson, with domains written back as Domain.name and the country of origin reduced
     * to its id. Optional fields that are null in the model stay null in the output. A round trip
     * is not exact: an inBundle that was absent on input comes back as an explicit false. For
     * example, a payload without inBundle is read as inBundle = false and then written as inBundle
     * = false. The condition and shipping discount type are turned back into their server strings.
     */
    @ToJson
    fun toJson(summary: ListingSummary) =
        ListingSummaryJsonImpl(
            id = summary.id,
            creatorUserName = summary.creatorUserName,
            title = summary.title,
            description = summary.description,
            createdAt = summary.createdAt,
            firstPublishedAt = summary.firstPublishedAt,
            creatorFullName = summary.creatorFullName,
            pictureUrl = summary.pictureUrl,
            covershot = imageAdapter.toJson(summary.covershot),
            creatorPictureUrl = summary.creatorPictureUrl,
            condition = summary.condition?.toServerString(),
            creatorFbId = summary.creatorFbId,
            creatorId = summary.creatorId,
            callerHasLiked = summary.callerHasLiked,
            publishCount = summary.publishCount,
            shortUrl = summary.shortUrl,
            brand = summary.brand?.let(brandAdapter::toJson),
            statusChangedAt = summary.statusChangedAt,
            creatorDisplayHandle = summary.creatorDisplayHandle,
            colors = summary.colors.map(colorAdapter::toJson),
            catalog = catalogAdapter.toJson(summary.catalog),
            hasOffer = summary.hasOffer,
            aggregates = aggregatesAdapter.toJson(summary.aggregates),
            inventory = inventoryAdapter.toJson(summary.inventory),
            displaySize = sizeItemAdapter.toJson(summary.displaySize),
            inBundle = summary.inBundle,
            makeAvailableAt = summary.makeAvailableAt,
            price = moneyAdapter.toJson(summary.price),
            lowestPrice = summary.lowestPrice?.let(moneyAdapter::toJson),
            originalPrice = moneyAdapter.toJson(summary.originalPrice),
            originDomain = summary.originDomain.name,
            destinationDomains = summary.destinationDomains.map(Domain::name),
            sellerPrivateInfo = summary.sellerPrivateInfo?.let(privateInfoAdapter::toJson),
            isPoshPassEligible = summary.isPoshPassEligible,
            sellerShippingDiscount = summary.sellerShippingDiscount?.let { shippingDiscountAdapter.toJson(it) },
            shippingDiscountType = summary.shippingDiscountType?.toServerString(),
            videos = summary.videos?.map(videoAdapter::toJson),
            countryOfOrigin = summary.countryOfOrigin?.id,
            pictures = summary.pictures?.map(imageAdapter::toJson),
            promotionContext = summary.promotionContext?.let { promotionContextAdapter.toJson(it) },
        )
}
