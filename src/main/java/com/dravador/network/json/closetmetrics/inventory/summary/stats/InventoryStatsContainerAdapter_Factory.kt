/*
 * Supplies InventoryStatsContainerAdapter to the dependency injection graph, taking its
 * InventoryStatsAdapter dependency from a provider each time get() runs. create wraps a provider
 * in a factory, and newInstance constructs the adapter directly from an existing one.
 */
package com.dravador.network.json.closetmetrics.inventory.summary.stats

import dagger.internal.Factory
import javax.inject.Provider

public class InventoryStatsContainerAdapter_Factory(
  private val inventoryStatsAdapter: Provider<InventoryStatsAdapter>,
) : Factory<InventoryStatsContainerAdapter> {
  override fun `get`(): InventoryStatsContainerAdapter =
      newInstance(inventoryStatsAdapter.`get`())

  public companion object {
    @JvmStatic
    public fun create(inventoryStatsAdapter: Provider<InventoryStatsAdapter>):
        InventoryStatsContainerAdapter_Factory =
        InventoryStatsContainerAdapter_Factory(inventoryStatsAdapter)

    @JvmStatic
    public fun newInstance(inventoryStatsAdapter: InventoryStatsAdapter):
        InventoryStatsContainerAdapter = InventoryStatsContainerAdapter(inventoryStatsAdapter)
  }
}
