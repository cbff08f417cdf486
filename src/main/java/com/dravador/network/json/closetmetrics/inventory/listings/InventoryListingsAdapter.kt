/*
 * Converts the wire-level InventoryListingsJson to the domain ListingInsights (the condition by its
 * server value) and back, field by field, handing nested values
 * to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.closetmetrics.inventory.listings

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.closetmetrics.inventory.ListingInsights
import com.dravador.models.closetmetrics.inventory.toConditionType
import com.dravador.network.json.listing.catalog.CategoryAdapter
import com.dravador.network.json.listing.catalog.DepartmentAdapter
import com.dravador.network.json.listing.color.ListingColorAdapter
import com.dravador.network.json.listing.size.SizeItemAdapter
import com.dravador.network.json.money.MoneyAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

/**
 * A single instance at app scope; it calls the nested domain adapters' methods directly instead of
 * asking Moshi, so each of these six dependencies must provide the fromJson and toJson used below.
 */
@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class InventoryListingsAdapter @Inject constructor(
    private val moneyAdapter: MoneyAdapter,
    private val departmentAdapter: DepartmentAdapter,
    private val categoryAdapter: CategoryAdapter,
    private val listingColorAdapter: ListingColorAdapter,
    private val sizeItemAdapter: SizeItemAdapter,
    private val categoryFeatureAdapter: CategoryFeatureAdapter
) : JsonAdapterMarker {

    /**
     * Each of the six descriptors is optional: a null on the wire stays null through ?.let, so a
     * row without, say, a color gets a null colorObject. The condition string goes through
     * toConditionType rather than an adapter. The two money values are always converted, and the
     * two counts are copied unchanged.
     */
    @FromJson
    fun fromJson(json: InventoryListingsJson) = ListingInsights(
        departmentObject = json.departmentObject?.let { departmentAdapter.fromJson(it) },
        categoryObject = json.categoryObject?.let { categoryAdapter.fromJson(it) },
        colorObject = json.colorObject?.let { listingColorAdapter.fromJson(it) },
        sizeObject = json.sizeObject?.let { sizeItemAdapter.fromJson(it) },
        conditionObject = json.conditionObject?.toConditionType(),
        categoryFeatureObject = json.categoryFeatureObject?.let { categoryFeatureAdapter.fromJson(it) },
        itemsPrice = moneyAdapter.fromJson(json.itemsPrice),
        itemsPriceAverage = moneyAdapter.fromJson(json.itemsPriceAverage),
        itemsCount = json.itemsCount,
        listingsCount = json.listingsCount
    )

    /**
     * Mirrors fromJson: a null descriptor is written as a null field, the condition is written as
     * its server value, and the money values and counts are always present in the result.
     */
    @ToJson
    fun toJson(value: ListingInsights) = InventoryListingsJson(
        departmentObject = value.departmentObject?.let { departmentAdapter.toJson(it) },
        categoryObject = value.categoryObject?.let { categoryAdapter.toJson(it) },
        colorObject = value.colorObject?.let { listingColorAdapter.toJson(it) },
        sizeObject = value.sizeObject?.let { sizeItemAdapter.toJson(it) },
        conditionObject = value.conditionObject?.server,
        categoryFeatureObject = value.categoryFeatureObject?.let { categoryFeatureAdapter.toJson(it) },
        itemsPrice = moneyAdapter.toJson(value.itemsPrice),
        itemsPriceAverage = moneyAdapter.toJson(value.itemsPriceAverage),
        itemsCount = value.itemsCount,
        listingsCount = value.listingsCount
    )
}
