/*
 * Creates SalesBrandAdapter for Dagger from providers of its two dependencies. create only stores
 * the providers; each get resolves them and builds the adapter through newInstance.
 */
package com.dravador.network.json.closetmetrics.sales.brands

import com.dravador.network.json.listing.brand.ListingBrandAdapter
import com.dravador.network.json.money.MoneyAdapter
import dagger.internal.Factory
import javax.inject.Provider

public class SalesBrandAdapter_Factory(
  private val moneyAdapter: Provider<MoneyAdapter>,
  private val listingBrandAdapter: Provider<ListingBrandAdapter>,
) : Factory<SalesBrandAdapter> {
  /**
   * Each call asks both providers again and returns a new SalesBrandAdapter. The factory itself
   * caches nothing.
   */
  public override fun `get`(): SalesBrandAdapter = newInstance(moneyAdapter.get(),
      listingBrandAdapter.get())

  public companion object {
    @JvmStatic
    public fun create(moneyAdapter: Provider<MoneyAdapter>, listingBrandAdapter:
        Provider<ListingBrandAdapter>): SalesBrandAdapter_Factory  = SalesBrandAdapter_Factory(
        moneyAdapter, listingBrandAdapter)

    @JvmStatic
    public fun newInstance(moneyAdapter: MoneyAdapter, listingBrandAdapter: ListingBrandAdapter):
        SalesBrandAdapter = SalesBrandAdapter(moneyAdapter, listingBrandAdapter)
  }
}
