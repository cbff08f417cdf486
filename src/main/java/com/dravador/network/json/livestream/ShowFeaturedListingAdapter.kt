/*
 * Converts the wire-level ShowFeaturedListingJson to the domain ShowFeaturedListing and back, handing
 * nested values to the injected adapters. The origin domain travels as its name and is looked up in
 * the domains the store holds when the listing is read.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.livestream

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.local.data.store.domains.DomainsStore
import com.dravador.models.domains.getDomain
import com.dravador.models.livestream.ShowFeaturedListing
import com.dravador.network.json.listing.brand.ListingBrandAdapter
import com.dravador.network.json.listing.size.SizeItemAdapter
import com.dravador.network.json.money.MoneyAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class ShowFeaturedListingAdapter @Inject constructor(
    private val moneyAdapter: MoneyAdapter,
    private val sizeItemAdapter: SizeItemAdapter,
    private val smallImageAdapter: SmallImageAdapter,
    private val listingBrandAdapter: ListingBrandAdapter,
    private val showFeaturedListingInventoryAdapter: ShowFeaturedListingInventoryAdapter,
    private val domainsStore: DomainsStore
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: ShowFeaturedListingJson) = ShowFeaturedListing(
        id = json.id,
        creatorId = json.creatorId,
        title = json.title,
        priceAmount = moneyAdapter.fromJson(json.priceAmount),
        size = json.size?.let { sizeItemAdapter.fromJson(it) },
        coverShot = smallImageAdapter.fromJson(json.coverShot),
        brand = json.brand?.let { listingBrandAdapter.fromJson(it) },
        inventory = showFeaturedListingInventoryAdapter.fromJson(json.inventory),
        originDomain = domainsStore.domains.getDomain(json.originDomain)
    )

    @ToJson
    fun toJson(value: ShowFeaturedListing) = ShowFeaturedListingJson(
        id = value.id,
        creatorId = value.creatorId,
        title = value.title,
        priceAmount = moneyAdapter.toJson(value.priceAmount),
        size = value.size?.let { sizeItemAdapter.toJson(it) },
        coverShot = smallImageAdapter.toJson(value.coverShot),
        brand = value.brand?.let { listingBrandAdapter.toJson(it) },
        inventory = showFeaturedListingInventoryAdapter.toJson(value.inventory),
        originDomain = value.originDomain.name
    )
}
