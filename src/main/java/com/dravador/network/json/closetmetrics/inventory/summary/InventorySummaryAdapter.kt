/*
 * Maps between the wire-level InventorySummaryJson and the app's InventorySummary model, and is
 * registered as one app-wide Moshi adapter through multibinding. The date and the counts are
 * copied across directly, while the two money amounts go through the injected MoneyAdapter in each
 * direction.
 */
package com.dravador.network.json.closetmetrics.inventory.summary

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.closetmetrics.inventory.InventorySummary
import com.dravador.network.json.money.MoneyAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import javax.inject.Inject

@SingleIn(AppComponent::class)
@ContributesMultibinding(AppComponent::class)
class InventorySummaryAdapter @Inject constructor(
    private val moneyAdapter: MoneyAdapter
) : JsonAdapterMarker {

    /**
     * Moshi parses InventorySummaryJson first, so JSON-level errors such as a missing required key
     * surface before this runs.
     */
    @FromJson
    fun fromJson(json: InventorySummaryJson): InventorySummary {
        return InventorySummary(
            createdAt = json.createdAt,
            itemsPrice = moneyAdapter.fromJson(json.itemsPrice),
            itemsPriceAverage = moneyAdapter.fromJson(json.itemsPriceAverage),
            itemsCount = json.itemsCount,
            listingsCount = json.listingsCount
        )
    }

    /**
     * Mirrors fromJson, and Moshi then serializes the returned InventorySummaryJson with that
     * type's own adapter.
     */
    @ToJson
    fun toJson(summary: InventorySummary): InventorySummaryJson {
        return InventorySummaryJson(
            createdAt = summary.createdAt,
            itemsPrice = moneyAdapter.toJson(summary.itemsPrice),
            itemsPriceAverage = moneyAdapter.toJson(summary.itemsPriceAverage),
            itemsCount = summary.itemsCount,
            listingsCount = summary.listingsCount
        )
    }
}
