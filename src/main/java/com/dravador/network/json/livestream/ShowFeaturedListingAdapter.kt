/*
 * Converts the wire-level ShowFeaturedListingJson to the domain ShowFeaturedListing and back, handing
 * nested values to the injected adapters. The origin domain travels as its name and is looked up in
 * the domains the store holds when the listing is read; the condition travels as its server string.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.livestream

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.local.data.store.domains.DomainsStore
import com.dravador.models.domains.getDomain
import com.dravador.models.listing.condition.toListingCondition
import com.dravador.models.listing.condition.toServerString
import com.dravador.models.livestream.ShowFeaturedListing
import com.dravador.network.json.listing.brand.ListingBrandAdapter
import com.dravador.network.json.listing.image.ListingImageAdapter
import com.dravador.network.json.listing.size.SizeItemAdapter
import com.dravador.network.json.money.MoneyAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

/**
 * There is one instance per AppComponent. domainsStore.domains is read inside fromJson, so each
 * listing is resolved against what the store holds at the moment that listing is read, not when
 * the adapter was built.
 */
@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class ShowFeaturedListingAdapter @Inject constructor(
    private val moneyAdapter: MoneyAdapter,
    private val sizeItemAdapter: SizeItemAdapter,
    private val listingImageAdapter: ListingImageAdapter,
    private val listingBrandAdapter: ListingBrandAdapter,
    private val showFeaturedListingInventoryAdapter: ShowFeaturedListingInventoryAdapter,
    private val domainsStore: DomainsStore
) : JsonAdapterMarker {

    /**
     * brand, condition and auctionBasePriceAmount are converted only when present, through ?.let,
     * so a null stays null. price, displaySize, covershot and inventory always go straight to
     * their adapters. originDomain is looked up by name through getDomain in the stored domains,
     * and getDomain decides what an unknown name yields. The remaining fields are copied
     * unchanged, including makeAvailableAt, auctionRequested and auctionDurationSeconds.
     */
    @FromJson
    fun fromJson(json: ShowFeaturedListingJson) = ShowFeaturedListing(
        id = json.id,
        creatorId = json.creatorId,
        creatorUserName = json.creatorUserName,
        creatorPictureUrl = json.creatorPictureUrl,
        title = json.title,
        price = moneyAdapter.fromJson(json.price),
        displaySize = sizeItemAdapter.fromJson(json.displaySize),
        covershot = listingImageAdapter.fromJson(json.covershot),
        brand = json.brand?.let { listingBrandAdapter.fromJson(it) },
        condition = json.condition?.toListingCondition(),
        inventory = showFeaturedListingInventoryAdapter.fromJson(json.inventory),
        originDomain = domainsStore.domains.getDomain(json.originDomain),
        makeAvailableAt = json.makeAvailableAt,
        auctionRequested = json.auctionRequested,
        auctionBasePriceAmount = json.auctionBasePriceAmount?.let { moneyAdapter.fromJson(it) },
        auctionDurationSeconds = json.auctionDurationSeconds
    )

    /**
     * This mirrors fromJson. The optional brand, condition and auction base price stay null when
     * absent, and condition is turned back into its server string. originDomain is written as its
     * name, which fromJson resolves against the store again. domainsStore is not read on this
     * path, so writing never depends on what the store holds.
     */
    @ToJson
    fun toJson(value: ShowFeaturedListing) = ShowFeaturedListingJson(
        id = value.id,
        creatorId = value.creatorId,
        creatorUserName = value.creatorUserName,
        creatorPictureUrl = value.creatorPictureUrl,
        title = value.title,
        price = moneyAdapter.toJson(value.price),
        displaySize = sizeItemAdapter.toJson(value.displaySize),
        covershot = listingImageAdapter.toJson(value.covershot),
        brand = value.brand?.let { listingBrandAdapter.toJson(it) },
        condition = value.condition?.toServerString(),
        inventory = showFeaturedListingInventoryAdapter.toJson(value.inventory),
        originDomain = value.originDomain.name,
        makeAvailableAt = value.makeAvailableAt,
        auctionRequested = value.auctionRequested,
        auctionBasePriceAmount = value.auctionBasePriceAmount?.let { moneyAdapter.toJson(it) },
        auctionDurationSeconds = value.auctionDurationSeconds
    )
}
