/*
 * Supplies SalesBrandsContainerAdapter instances to Dagger. get resolves the SalesBrandAdapter
 * provider on every call and passes it to newInstance, so each get builds a new container adapter.
 */
package com.dravador.network.json.closetmetrics.sales.brands

import dagger.internal.Factory
import javax.inject.Provider

class SalesBrandsContainerAdapter_Factory(
  private val salesBrandAdapter: Provider<SalesBrandAdapter>,
) : Factory<SalesBrandsContainerAdapter> {
  public override fun `get`(): SalesBrandsContainerAdapter =
      newInstance(salesBrandAdapter.`get`())

  public companion object {
    // create only stores the provider, and nothing is resolved until get is called.
    @JvmStatic
    public fun create(salesBrandAdapter: Provider<SalesBrandAdapter>): SalesBrandsContainerAdapter_Factory = SalesBrandsContainerAdapter_Factory(salesBrandAdapter)

    @JvmStatic
    public fun newInstance(salesBrandAdapter: SalesBrandAdapter): SalesBrandsContainerAdapter =
        SalesBrandsContainerAdapter(salesBrandAdapter)
  }
}
