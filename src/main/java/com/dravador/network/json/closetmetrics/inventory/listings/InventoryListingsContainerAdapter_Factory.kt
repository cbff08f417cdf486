/*
 * Supplies InventoryListingsContainerAdapter to Dagger from providers of the listings adapter and
 * the meta adapter. create only stores the two providers. get resolves both and hands them to
 * newInstance.
 */
package com.dravador.network.json.closetmetrics.inventory.listings

import com.dravador.network.json.facets.MetaAdapter
import dagger.internal.Factory
import javax.inject.Provider

public class InventoryListingsContainerAdapter_Factory(
  private val inventoryListingAdapter: Provider<InventoryListingsAdapter>,
  private val metaAdapter: Provider<MetaAdapter>,
) : Factory<InventoryListingsContainerAdapter> {
  /**
   * Every call builds a new container adapter. The single-instance scope declared on
   * InventoryListingsContainerAdapter is applied by the component around this factory, not inside
   * it.
   */
  override fun `get`(): InventoryListingsContainerAdapter = newInstance(inventoryListingAdapter.get(),
      metaAdapter.get())

  public companion object {
    @JvmStatic
    public fun create(inventoryListingAdapter: Provider<InventoryListingsAdapter>,
        metaAdapter: Provider<MetaAdapter>): InventoryListingsContainerAdapter_Factory =
        InventoryListingsContainerAdapter_Factory(inventoryListingAdapter, metaAdapter)

    @JvmStatic
    public fun newInstance(inventoryListingAdapter: InventoryListingsAdapter, metaAdapter: MetaAdapter):
        InventoryListingsContainerAdapter = InventoryListingsContainerAdapter(inventoryListingAdapter,
        metaAdapter)
  }
}
