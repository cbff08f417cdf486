/*
 * Builds LineItemAdapter instances for Dagger from Providers of its four nested adapters. create
 * wraps the Providers in a factory, and get resolves each Provider and passes the results to
 * newInstance, which calls the constructor directly.
 */
package com.dravador.network.json.v2.checkout

import com.dravador.network.json.listing.brand.ListingBrandAdapter
import com.dravador.network.json.listing.catalog.CategoryAdapter
import com.dravador.network.json.listing.size.SizeItemAdapter
import com.dravador.network.json.money.MoneyAdapter
import dagger.internal.Factory
import javax.inject.Provider

class LineItemAdapter_Factory(
  private val sizeItemAdapter: Provider<SizeItemAdapter>,
  private val moneyAdapter: Provider<MoneyAdapter>,
  private val brandAdapter: Provider<ListingBrandAdapter>,
  private val categoryAdapter: Provider<CategoryAdapter>,
) : Factory<LineItemAdapter> {
  /**
   * Calls get on every Provider each time, so every call produces a new LineItemAdapter; a single
   * shared instance has to come from scoping around this factory.
   */
  override fun `get`(): LineItemAdapter =
      newInstance(sizeItemAdapter.get(), moneyAdapter.get(), brandAdapter.get(),
      categoryAdapter.get())

  public companion object {
    @JvmStatic
    public fun create(
      sizeItemAdapter: Provider<SizeItemAdapter>,
      moneyAdapter: Provider<MoneyAdapter>,
      brandAdapter: Provider<ListingBrandAdapter>,
      categoryAdapter: Provider<CategoryAdapter>,
    ): LineItemAdapter_Factory = LineItemAdapter_Factory(sizeItemAdapter, moneyAdapter, brandAdapter,
        categoryAdapter)

    // Arguments follow the constructor's order: size, money, brand, category. Both create and get
    // pass them in that order, so a reordered constructor needs matching changes here.
    @JvmStatic
    public fun newInstance(
      sizeItemAdapter: SizeItemAdapter,
      moneyAdapter: MoneyAdapter,
      brandAdapter: ListingBrandAdapter,
      categoryAdapter: CategoryAdapter,
    ): LineItemAdapter = LineItemAdapter(sizeItemAdapter, moneyAdapter, brandAdapter,
        categoryAdapter)
  }
}
