/*
 * Builds SalesInsightsAdapter for Dagger, holding one Provider per dependency. get resolves all
 * six providers in constructor order (money, department, category, color, size, category feature)
 * and hands them to newInstance, which calls the @Inject constructor directly. create only stores
 * the providers, while newInstance lets a caller that already holds the adapters build one without
 * providers. Because get constructs a new adapter on each call, the single app-wide instance comes
 * from the component's scoping, not from this class.
 */
package com.dravador.network.json.closetmetrics.sales.listings

import com.dravador.network.json.closetmetrics.inventory.listings.CategoryFeatureAdapter
import com.dravador.network.json.listing.catalog.CategoryAdapter
import com.dravador.network.json.listing.catalog.DepartmentAdapter
import com.dravador.network.json.listing.color.ListingColorAdapter
import com.dravador.network.json.listing.size.SizeItemAdapter
import com.dravador.network.json.money.MoneyAdapter
import dagger.internal.Factory
import javax.inject.Provider

class SalesInsightsAdapter_Factory(
  private val moneyAdapter: Provider<MoneyAdapter>,
  private val departmentAdapter: Provider<DepartmentAdapter>,
  private val categoryAdapter: Provider<CategoryAdapter>,
  private val listingColorAdapter: Provider<ListingColorAdapter>,
  private val sizeItemAdapter: Provider<SizeItemAdapter>,
  private val categoryFeatureAdapter: Provider<CategoryFeatureAdapter>,
) : Factory<SalesInsightsAdapter> {
  /**
   * Every call resolves every provider, so a provider that creates instances yields fresh
   * dependencies each time.
   */
  public override fun `get`(): SalesInsightsAdapter = newInstance(
      moneyAdapter.`get`(),
      departmentAdapter.`get`(),
      categoryAdapter.`get`(),
      listingColorAdapter.`get`(),
      sizeItemAdapter.`get`(),
      categoryFeatureAdapter.`get`()
  )

  public companion object {
    @JvmStatic
    public fun create(
      moneyAdapter: Provider<MoneyAdapter>,
      departmentAdapter: Provider<DepartmentAdapter>,
      categoryAdapter: Provider<CategoryAdapter>,
      listingColorAdapter: Provider<ListingColorAdapter>,
      sizeItemAdapter: Provider<SizeItemAdapter>,
      categoryFeatureAdapter: Provider<CategoryFeatureAdapter>,
    ): SalesInsightsAdapter_Factory = SalesInsightsAdapter_Factory(
        moneyAdapter,
        departmentAdapter,
        categoryAdapter,
        listingColorAdapter,
        sizeItemAdapter,
        categoryFeatureAdapter
    )

    // The parameters follow the order of the SalesInsightsAdapter constructor and are forwarded
    // positionally.
    @JvmStatic
    public fun newInstance(
      moneyAdapter: MoneyAdapter,
      departmentAdapter: DepartmentAdapter,
      categoryAdapter: CategoryAdapter,
      listingColorAdapter: ListingColorAdapter,
      sizeItemAdapter: SizeItemAdapter,
      categoryFeatureAdapter: CategoryFeatureAdapter,
    ): SalesInsightsAdapter = SalesInsightsAdapter(
        moneyAdapter,
        departmentAdapter,
        categoryAdapter,
        listingColorAdapter,
        sizeItemAdapter,
        categoryFeatureAdapter
    )
  }
}
