/*
 * Converts draft listing details between the wire form DraftDetailsJson and the domain model
 * DraftDetails, in both directions. Each nested object goes through its own injected adapter, and
 * any field that is null on one side stays null on the other. The only outside state is
 * DomainsStore. It is read while parsing to resolve the origin domain, and through that domain the
 * country of origin. Writing reduces both back to a plain name and id.
 */
package com.dravador.network.json.listing.draft.details

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.local.data.store.domains.DomainsStore
import com.dravador.models.domains.getDomain
import com.dravador.models.listing.condition.toListingCondition
import com.dravador.models.listing.condition.toServerString
import com.dravador.models.listing.draft.details.DraftDetails
import com.dravador.network.json.discount.seller.SellerShippingDiscountAdapter
import com.dravador.network.json.listing.brand.ListingBrandAdapter
import com.dravador.network.json.listing.color.ListingColorAdapter
import com.dravador.network.json.listing.draft.catalog.DraftCatalogAdapter
import com.dravador.network.json.listing.image.ListingImageAdapter
import com.dravador.network.json.listing.inventory.InventoryAdapter
import com.dravador.network.json.listing.seller.SellerPrivateInfoAdapter
import com.dravador.network.json.listing.video.ListingVideoAdapter
import com.dravador.network.json.money.MoneyAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import javax.inject.Inject

/**
 * One shared instance lives in the app component and is contributed to that component's set of
 * JsonAdapterMarker bindings, so every consumer of that set gets this same object.
 */
@SingleIn(AppComponent::class)
@ContributesMultibinding(AppComponent::class)
class DraftDetailsAdapter @Inject constructor(
    private val imageAdapter: ListingImageAdapter,
    private val brandAdapter: ListingBrandAdapter,
    private val catalogAdapter: DraftCatalogAdapter,
    private val colorAdapter: ListingColorAdapter,
    private val inventoryAdapter: InventoryAdapter,
    private val moneyAdapter: MoneyAdapter,
    private val privateInfoAdapter: SellerPrivateInfoAdapter,
    private val shippingDiscountAdapter: SellerShippingDiscountAdapter,
    private val videoAdapter: ListingVideoAdapter,
    private val domainsStore: DomainsStore
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: DraftDetailsJson): DraftDetails {
        // The stored domains are fetched on every call, so a parse reflects whatever DomainsStore
        // holds at that moment. The result is used without a null check, unlike every other field
        // here.
        val domain = domainsStore.domains.getDomain(json.originDomain)
        // countryOfOrigin is matched by id only within the resolved domain's countryOfOrigins. It
        // ends up null when that list is null or no entry has a matching id, even if the JSON
        // carried an id.
        return DraftDetails(
            generatedStoryIds = json.generatedStoryIds,
            images = json.images?.map { imageAdapter.fromJson(it) },
            styleTags = json.styleTags,
            brand = json.brand?.let { brandAdapter.fromJson(it) },
            catalog = json.catalog?.let { catalogAdapter.fromJson(it) },
            colors = json.colors?.map { colorAdapter.fromJson(it) },
            covershot = json.covershot?.let { imageAdapter.fromJson(it) },
            condition = json.condition?.toListingCondition(),
            description = json.description,
            id = json.id,
            inventory = json.inventory?.let { inventoryAdapter.fromJson(it) },
            makeAvailableAt = json.makeAvailableAt,
            originalPrice = json.originalPrice?.let { moneyAdapter.fromJson(it) },
            price = json.price?.let { moneyAdapter.fromJson(it) },
            sellerPrivateInfo = json.sellerPrivateInfo?.let { privateInfoAdapter.fromJson(it) },
            sellerShippingDiscount = json.sellerShippingDiscount?.let { shippingDiscountAdapter.fromJson(it) },
            title = json.title,
            videos = json.videos?.map { videoAdapter.fromJson((it)) },
            originDomain = domain,
            countryOfOrigin = domain.countryOfOrigins
                ?.find { it.id == json.countryOfOrigin },
        )
    }

    /**
     * This mirrors fromJson field by field through the same adapters. Condition becomes its server
     * string, country of origin is reduced to its id, and the origin domain to its name, which is
     * always written. A country id that failed to resolve during parsing is therefore lost on the
     * way back out.
     */
    @ToJson
    fun toJson(draft: DraftDetails) = DraftDetailsJson(
        generatedStoryIds = draft.generatedStoryIds,
        images = draft.images?.map { imageAdapter.toJson(it) },
        styleTags = draft.styleTags,
        brand = draft.brand?.let { brandAdapter.toJson(it) },
        catalog = draft.catalog?.let { catalogAdapter.toJson(it) },
        colors = draft.colors?.map { colorAdapter.toJson(it) },
        covershot = draft.covershot?.let { imageAdapter.toJson(it) },
        condition = draft.condition?.toServerString(),
        description = draft.description,
        id = draft.id,
        inventory = draft.inventory?.let { inventoryAdapter.toJson(it) },
        makeAvailableAt = draft.makeAvailableAt,
        originalPrice = draft.originalPrice?.let { moneyAdapter.toJson(it) },
        price = draft.price?.let { moneyAdapter.toJson(it) },
        sellerPrivateInfo = draft.sellerPrivateInfo?.let { privateInfoAdapter.toJson(it) },
        sellerShippingDiscount = draft.sellerShippingDiscount?.let { shippingDiscountAdapter.toJson((it)) },
        title = draft.title,
        videos = draft.videos?.map { videoAdapter.toJson(it) },
        countryOfOrigin = draft.countryOfOrigin?.id,
        originDomain = draft.originDomain.name,
    )

}
