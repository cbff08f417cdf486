/*
 * Converts between the wire form SalesInsightsJson and the model SalesInsights through @FromJson
 * and @ToJson methods, which is the shape Moshi accepts for an adapter object. Each nested part
 * goes to its own injected adapter. Department, category, color, size and category feature use
 * their adapters, condition uses toConditionType and its server value, and the three money amounts
 * use MoneyAdapter. itemsSold is copied unchanged in both directions.
 */
package com.dravador.network.json.closetmetrics.sales.listings

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.closetmetrics.inventory.CategoryFeature
import com.dravador.models.closetmetrics.inventory.ConditionType
import com.dravador.models.closetmetrics.inventory.toConditionType
import com.dravador.models.closetmetrics.sales.SalesInsights
import com.dravador.models.listing.catalog.Category
import com.dravador.models.listing.catalog.Department
import com.dravador.models.listing.color.ListingColor
import com.dravador.models.listing.size.SizeItem
import com.dravador.network.json.closetmetrics.inventory.listings.CategoryFeatureAdapter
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
 * There is one instance per AppComponent, and it is contributed to that component's multibound set
 * of JsonAdapterMarker.
 */
@SingleIn(AppComponent::class)
@ContributesMultibinding(AppComponent::class)
class SalesInsightsAdapter @Inject constructor(
    private val moneyAdapter: MoneyAdapter,
    private val departmentAdapter: DepartmentAdapter,
    private val categoryAdapter: CategoryAdapter,
    private val listingColorAdapter: ListingColorAdapter,
    private val sizeItemAdapter: SizeItemAdapter,
    private val categoryFeatureAdapter: CategoryFeatureAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: SalesInsightsJson): SalesInsights {
        return SalesInsights(
            departmentObject = json.departmentObject?.let { departmentAdapter.fromJson(it) },
            categoryObject = json.categoryObject?.let { categoryAdapter.fromJson(it) },
            colorObject = json.colorObject?.let { listingColorAdapter.fromJson(it) },
            sizeObject = json.sizeObject?.let { sizeItemAdapter.fromJson(it) },
            conditionObject = json.conditionObject?.toConditionType(),
            categoryFeatureObject = json.categoryFeatureObject?.let { categoryFeatureAdapter.fromJson(it) },
            ordersGMV = moneyAdapter.fromJson(json.ordersGMV),
            sellerEarnings = moneyAdapter.fromJson(json.sellerEarnings),
            salesPriceAverage = moneyAdapter.fromJson(json.salesPriceAverage),
            itemsSold = json.itemsSold
        )
    }

    @ToJson
    fun toJson(insights: SalesInsights): SalesInsightsJson {
        return SalesInsightsJson(
            departmentObject = insights.departmentObject?.let { departmentAdapter.toJson(it) },
            categoryObject = insights.categoryObject?.let { categoryAdapter.toJson(it) },
            colorObject = insights.colorObject?.let { listingColorAdapter.toJson(it) },
            sizeObject = insights.sizeObject?.let { sizeItemAdapter.toJson(it) },
            conditionObject = insights.conditionObject?.server,
            categoryFeatureObject = insights.categoryFeatureObject?.let { categoryFeatureAdapter.toJson(it) },
            ordersGMV = moneyAdapter.toJson(insights.ordersGMV),
            sellerEarnings = moneyAdapter.toJson(insights.sellerEarnings),
            salesPriceAverage = moneyAdapter.toJson(insights.salesPriceAverage),
            itemsSold = insights.itemsSold
        )
    }
}
