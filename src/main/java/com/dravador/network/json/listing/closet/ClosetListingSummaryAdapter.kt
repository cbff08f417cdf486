/*
 * Maps between the wire type ClosetListingSummaryJson and the ClosetListingSummary model in both
 * directions, with each nested object handled by its own injected adapter. Parsing also turns
 * domain names into domain objects read from DomainsStore, so that store's domains are consulted
 * on every call. The country of origin is then looked up among the origin domain's countries.
 * Serializing reverses each step, writing domains back as names and the country as its id. The
 * class keeps no state of its own beyond its injected collaborators.
 */
package com.dravador.network.json.listing.closet

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.local.data.store.domains.DomainsStore
import com.dravador.models.domains.getDomain
import com.dravador.models.listing.closet.ClosetListingSummary
import com.dravador.models.listing.condition.toListingCondition
import com.dravador.models.listing.condition.toServerString
import com.dravador.models.listing.discount.toShippingDiscountType
import com.dravador.models.listing.discount.toServerString as toShippingDiscountServerString
import com.dravador.network.json.discount.seller.SellerShippingDiscountAdapter
import com.dravador.network.json.listing.brand.ListingBrandAdapter
import com.dravador.network.json.listing.color.ListingColorAdapter
import com.dravador.network.json.listing.draft.catalog.DraftCatalogAdapter
import com.dravador.network.json.listing.image.ListingImageAdapter
import com.dravador.network.json.listing.inventory.InventoryAdapter
import com.dravador.network.json.listing.seller.SellerPrivateInfoAdapter
import com.dravador.network.json.listing.size.SizeItemAdapter
import com.dravador.network.json.listing.social.aggregate.AggregatesAdapter
import com.dravador.network.json.listing.video.ListingVideoAdapter
import com.dravador.network.json.livestream.auction.adapters.ShowContextAdapter
import com.dravador.network.json.money.MoneyAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import javax.inject.Inject

/**
 * One instance per AppComponent, contributed to that scope's set of JsonAdapterMarker bindings.
 * Every constructor dependency is another adapter except domainsStore, which is the only source of
 * domain lookups in both methods.
 */
@SingleIn(scope = AppComponent::class)
@ContributesMultibinding(scope = AppComponent::class) class ClosetListingSummaryAdapter @Inject constructor(
    private val aggregatesAdapter: AggregatesAdapter,
    private val brandAdapter: ListingBrandAdapter,
    private val draftCatalogAdapter: DraftCatalogAdapter,
    private val colorAdapter: ListingColorAdapter,
    private val imageAdapter: ListingImageAdapter,
    private val domainsStore: DomainsStore,
    private val sizeItemAdapter: SizeItemAdapter,
    private val inventoryAdapter: InventoryAdapter,
    private val moneyAdapter: MoneyAdapter,
    private val privateInfoAdapter: SellerPrivateInfoAdapter,
    private val shippingDiscountAdapter: SellerShippingDiscountAdapter,
    private val videoAdapter: ListingVideoAdapter,
    private val showContextAdapter: ShowContextAdapter
) : JsonAdapterMarker {

    /**
     * Moshi calls this after decoding the raw JSON into ClosetListingSummaryJson. Optional nested
     * values go through ?.let, so a null field stays null instead of reaching a child adapter.
     * Required nested values are passed straight to their adapters. The one default is inBundle,
     * which becomes false when absent.
     */
    @FromJson
    fun fromJson(json: ClosetListingSummaryJson): ClosetListingSummary {
        // Resolved once and reused because it feeds two fields: originDomain itself and the
        // countryOfOrigin lookup below, which searches only this domain's country list.
        val originDomain = domainsStore.domains.getDomain(json.originDomain)
        // Named arguments make the order here independent of the constructor's parameter order.
        // countryOfOrigin is the first entry in originDomain.countryOfOrigins whose id equals
        // json.countryOfOrigin. It is null when that list is null or nothing matches. For example,
        // if json.countryOfOrigin is "x" and no country in the list has id "x", the model gets
        // null. Destination domains are resolved one by one through the same store, so the output
        // list keeps the input's order and length.
        return ClosetListingSummary(
            aggregates = aggregatesAdapter.fromJson(json.aggregates),
            brand = json.brand?.let { brandAdapter.fromJson(it) },
            callerHasLiked = json.callerHasLiked,
            catalog = draftCatalogAdapter.fromJson(json.catalog),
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
            countryOfOrigin = originDomain.countryOfOrigins?.firstOrNull { country ->
                country.id == json.countryOfOrigin
            },
            pictures = json.pictures?.map { imageAdapter.fromJson(it) },
            showContext = json.showContext?.let { showContextAdapter.fromJson(it) }
        )
    }

    /**
     * Inverse of fromJson for Moshi's writing side. Enums go back through their toServerString
     * conversions, domains are written by name, and the country of origin is written as its id. As
     * a result, a value that fromJson could not match to a country is written back as null rather
     * than as the original id. inBundle is always written as a concrete boolean, so an input that
     * omitted it comes back as false.
     */
    @ToJson
    fun toJson(post: ClosetListingSummary): ClosetListingSummaryJson {
        // Fields are listed in a different order than in fromJson, but only the names matter. When
        // adding a field to the model, it must be mapped both here and in fromJson to survive a
        // round trip.
        return ClosetListingSummaryJson(
            id = post.id,
            creatorUserName = post.creatorUserName,
            title = post.title,
            description = post.description,
            createdAt = post.createdAt,
            firstPublishedAt = post.firstPublishedAt,
            creatorFullName = post.creatorFullName,
            pictureUrl = post.pictureUrl,
            covershot = imageAdapter.toJson(post.covershot),
            creatorPictureUrl = post.creatorPictureUrl,
            condition = post.condition?.toServerString(),
            creatorFbId = post.creatorFbId,
            creatorId = post.creatorId,
            callerHasLiked = post.callerHasLiked,
            publishCount = post.publishCount,
            shortUrl = post.shortUrl,
            brand = post.brand?.let { brandAdapter.toJson(it) },
            statusChangedAt = post.statusChangedAt,
            creatorDisplayHandle = post.creatorDisplayHandle,
            colors = post.colors.map { colorAdapter.toJson(it) },
            catalog = draftCatalogAdapter.toJson(post.catalog),
            hasOffer = post.hasOffer,
            aggregates = aggregatesAdapter.toJson(post.aggregates),
            inventory = inventoryAdapter.toJson(post.inventory),
            displaySize = sizeItemAdapter.toJson(post.displaySize),
            inBundle = post.inBundle,
            makeAvailableAt = post.makeAvailableAt,
            price = moneyAdapter.toJson(post.price),
            lowestPrice = post.lowestPrice?.let { moneyAdapter.toJson(it) },
            originalPrice = moneyAdapter.toJson(post.originalPrice),
            originDomain = post.originDomain.name,
            destinationDomains = post.destinationDomains.map { it.name },
            sellerPrivateInfo = post.sellerPrivateInfo?.let { privateInfoAdapter.toJson(it) },
            isPoshPassEligible = post.isPoshPassEligible,
            sellerShippingDiscount = post.sellerShippingDiscount?.let { shippingDiscountAdapter.toJson(it) },
            shippingDiscountType = post.shippingDiscountType?.toShippingDiscountServerString(),
            videos = post.videos?.map { videoAdapter.toJson(it) },
            countryOfOrigin = post.countryOfOrigin?.id,
            pictures = post.pictures?.map { imageAdapter.toJson(it) },
            showContext = post.showContext?.let { showContextAdapter.toJson(it) }
        )
    }

}
