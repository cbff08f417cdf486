/*
 * A Dagger factory for InventorySummaryContainerAdapter, whose InventorySummaryAdapter dependency
 * is supplied through a Provider.
 */
package com.dravador.network.json.closetmetrics.inventory.summary

import dagger.internal.Factory

import javax.inject.Provider

public class InventorySummaryContainerAdapter_Factory(
  private val inventorySummaryAdapter: Provider<InventorySummaryAdapter>,
) : Factory<InventorySummaryContainerAdapter> {
  /**
   * The provider is resolved only when get is called, not when the factory is created.
   */
  public override fun `get`(): InventorySummaryContainerAdapter =
      newInstance(inventorySummaryAdapter.get())

  public companion object {
    @JvmStatic
    public fun create(inventorySummaryAdapter: Provider<InventorySummaryAdapter>):
        InventorySummaryContainerAdapter_Factory =
        InventorySummaryContainerAdapter_Factory(inventorySummaryAdapter)

    // newInstance lets a caller that already holds an InventorySummaryAdapter build the container
    // adapter directly.
    @JvmStatic
    public fun newInstance(inventorySummaryAdapter: InventorySummaryAdapter):
        InventorySummaryContainerAdapter = InventorySummaryContainerAdapter(inventorySummaryAdapter)
  }
}
