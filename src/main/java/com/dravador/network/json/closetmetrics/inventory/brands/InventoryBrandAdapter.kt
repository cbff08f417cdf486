/*
 * Converts the wire-level InventoryBrandJson to the domain InventoryBrand and back, field by field, handing nested values
 * to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.closetmetrics.inventory.brands

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.closetmetrics.inventory.InventoryBrand
import com.dravador.network.json.listing.brand.ListingBrandAdapter
import com.dravador.network.json.money.MoneyAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class InventoryBrandAdapter @Inject constructor(
    private val moneyAdapter: MoneyAdapter,
    private val listingBrandAdapter: ListingBrandAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: InventoryBrandJson) = InventoryBrand(
        brandObject = listingBrandAdapter.fromJson(json.brandObject),
        itemsPrice = moneyAdapter.fromJson(json.itemsPrice),
        itemsPriceAverage = moneyAdapter.fromJson(json.itemsPriceAverage),
        itemsCount = json.itemsCount,
        listingsCount = json.listingsCount
    )

    @ToJson
    fun toJson(value: InventoryBrand) = InventoryBrandJson(
        brandObject = listingBrandAdapter.toJson(value.brandObject),
        itemsPrice = moneyAdapter.toJson(value.itemsPrice),
        itemsPriceAverage = moneyAdapter.toJson(value.itemsPriceAverage),
        itemsCount = value.itemsCount,
        listingsCount = value.listingsCount
    )
}
