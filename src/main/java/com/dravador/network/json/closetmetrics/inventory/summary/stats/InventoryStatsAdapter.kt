/*
 * Maps between the wire-level InventoryStatsJson and the InventoryStats model for Moshi,
 * delegating both price fields to MoneyAdapter and copying the two counts unchanged. It is bound
 * into the app-wide set of JsonAdapterMarker instances as one shared instance.
 * InventoryStatsContainerAdapter also calls it directly for each list element.
 */
package com.dravador.network.json.closetmetrics.inventory.summary.stats

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.closetmetrics.inventory.InventoryStats
import com.dravador.network.json.money.MoneyAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(scope = AppComponent::class)
class InventoryStatsAdapter @Inject constructor(
  private val moneyAdapter: MoneyAdapter,
) : JsonAdapterMarker {
  /**
   * Because of the annotation, Moshi first reads the InventoryStatsJson with that type's own
   * adapter and then hands the result to this method.
   */
  @FromJson
  fun fromJson(json: InventoryStatsJson): InventoryStats {
    return InventoryStats(
        itemsPrice = moneyAdapter.fromJson(json.itemsPrice),
        itemsPriceAverage = moneyAdapter.fromJson(json.itemsPriceAverage),
        itemsCount = json.itemsCount,
        listingsCount = json.listingsCount
    )
  }

  @ToJson
  fun toJson(stats: InventoryStats): InventoryStatsJson {
    return InventoryStatsJson(
        itemsPrice = moneyAdapter.toJson(stats.itemsPrice),
        itemsPriceAverage = moneyAdapter.toJson(stats.itemsPriceAverage),
        itemsCount = stats.itemsCount,
        listingsCount = stats.listingsCount
    )
  }
}
