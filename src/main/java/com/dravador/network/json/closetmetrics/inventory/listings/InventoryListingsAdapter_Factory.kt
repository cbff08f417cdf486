/*
 * Builds an InventoryListingsAdapter for Dagger out of six adapter providers: money, department,
 * category, listing color, size item and category feature. create only stores the providers and
 * resolves nothing. get resolves every provider on each call and passes the results to
 * newInstance, so each call yields a new InventoryListingsAdapter. Whether the underlying adapters
 * are shared between calls depends on how the providers are bound, not on this class.
 */
package com.dravador.network.json.closetmetrics.inventory.listings

import com.dravador.network.json.listing.catalog.CategoryAdapter
import com.dravador.network.json.listing.catalog.DepartmentAdapter
import com.dravador.network.json.listing.color.ListingColorAdapter
import com.dravador.network.json.listing.size.SizeItemAdapter
import com.dravador.network.json.money.MoneyAdapter
import dagger.internal.Factory
import javax.inject.Provider

public class InventoryListingsAdapter_Factory(
  private val moneyAdapter: Provider<MoneyAdapter>,
  private val departmentAdapter: Provider<DepartmentAdapter>,
  private val categoryAdapter: Provider<CategoryAdapter>,
  private val listingColorAdapter: Provider<ListingColorAdapter>,
  private val sizeItemAdapter: Provider<SizeItemAdapter>,
  private val categoryFeatureAdapter: Provider<CategoryFeatureAdapter>,
) : Factory<InventoryListingsAdapter> {
  /**
   * The argument order must match newInstance and the InventoryListingsAdapter constructor
   * exactly: money, department, category, color, size, category feature. Swapping two providers of
   * the same type would not be caught by the compiler.
   */
  override fun `get`(): InventoryListingsAdapter = newInstance(
      moneyAdapter.get(), departmentAdapter.get(), categoryAdapter.get(), listingColorAdapter.get(),
      sizeItemAdapter.get(), categoryFeatureAdapter.get())

  public companion object {
    @JvmStatic
    public fun create(
      moneyAdapter: Provider<MoneyAdapter>,
      departmentAdapter: Provider<DepartmentAdapter>,
      categoryAdapter: Provider<CategoryAdapter>,
      listingColorAdapter: Provider<ListingColorAdapter>,
      sizeItemAdapter: Provider<SizeItemAdapter>,
      categoryFeatureAdapter: Provider<CategoryFeatureAdapter>,
    ): InventoryListingsAdapter_Factory = InventoryListingsAdapter_Factory(moneyAdapter,
        departmentAdapter, categoryAdapter, listingColorAdapter, sizeItemAdapter,
        categoryFeatureAdapter)

    // Builds the adapter straight from already resolved instances with no provider lookup. get
    // delegates here, and code that already holds the six adapters can call it directly.
    @JvmStatic
    public fun newInstance(
      moneyAdapter: MoneyAdapter,
      departmentAdapter: DepartmentAdapter,
      categoryAdapter: CategoryAdapter,
      listingColorAdapter: ListingColorAdapter,
      sizeItemAdapter: SizeItemAdapter,
      categoryFeatureAdapter: CategoryFeatureAdapter,
    ): InventoryListingsAdapter = InventoryListingsAdapter(moneyAdapter, departmentAdapter,
        categoryAdapter, listingColorAdapter, sizeItemAdapter, categoryFeatureAdapter)
  }
}
