/*
 * Converts between the list-wrapping InventoryStatsContainerJson and the InventoryStatsContainer
 * model by mapping every element through InventoryStatsAdapter in both directions. Element order
 * is kept, and an empty list maps to an empty list.
 */
package com.dravador.network.json.closetmetrics.inventory.summary.stats

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.closetmetrics.inventory.InventoryStatsContainer
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(scope = AppComponent::class)
class InventoryStatsContainerAdapter @Inject constructor(
  private val inventoryStatsAdapter: InventoryStatsAdapter
) : JsonAdapterMarker {
  @FromJson
  fun fromJson(json: InventoryStatsContainerJson): InventoryStatsContainer {
    // A failure on any element propagates and aborts the whole conversion, so no partial container
    // is returned.
    val inventoryStats = json.data.map {
      inventoryStatsAdapter.fromJson(it)
    }
    return InventoryStatsContainer(inventoryStats)
  }

  @ToJson
  fun toJson(stats: InventoryStatsContainer): InventoryStatsContainerJson {
    val inventoryStatsJson = stats.data.map {
      inventoryStatsAdapter.toJson(it)
    }
    return InventoryStatsContainerJson(inventoryStatsJson)
  }
}
