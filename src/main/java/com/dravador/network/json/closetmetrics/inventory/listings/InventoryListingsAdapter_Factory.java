/*
 * Supplies InventoryListingsAdapter instances to Dagger from six providers: money, department,
 * category, listing color, size item and category feature adapters. The constructor and create()
 * only store the providers. get() resolves all six and passes them to newInstance in constructor
 * order. get() keeps no result, so every call constructs a new InventoryListingsAdapter.
 */
package com.dravador.network.json.closetmetrics.inventory.listings;

import com.dravador.network.json.listing.catalog.CategoryAdapter;
import com.dravador.network.json.listing.catalog.DepartmentAdapter;
import com.dravador.network.json.listing.color.ListingColorAdapter;
import com.dravador.network.json.listing.size.SizeItemAdapter;
import com.dravador.network.json.money.MoneyAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InventoryListingsAdapter_Factory implements Factory<InventoryListingsAdapter> {
  private final Provider<MoneyAdapter> moneyAdapterProvider;

  private final Provider<DepartmentAdapter> departmentAdapterProvider;

  private final Provider<CategoryAdapter> categoryAdapterProvider;

  private final Provider<ListingColorAdapter> listingColorAdapterProvider;

  private final Provider<SizeItemAdapter> sizeItemAdapterProvider;

  /**
   * All provider fields are final, so the set of dependencies is fixed once the factory is built.
   */
  private final Provider<CategoryFeatureAdapter> categoryFeatureAdapterProvider;

  public InventoryListingsAdapter_Factory(Provider<MoneyAdapter> moneyAdapterProvider,
      Provider<DepartmentAdapter> departmentAdapterProvider,
      Provider<CategoryAdapter> categoryAdapterProvider,
      Provider<ListingColorAdapter> listingColorAdapterProvider,
      Provider<SizeItemAdapter> sizeItemAdapterProvider,
      Provider<CategoryFeatureAdapter> categoryFeatureAdapterProvider) {
    this.moneyAdapterProvider = moneyAdapterProvider;
    this.departmentAdapterProvider = departmentAdapterProvider;
    this.categoryAdapterProvider = categoryAdapterProvider;
    this.listingColorAdapterProvider = listingColorAdapterProvider;
    this.sizeItemAdapterProvider = sizeItemAdapterProvider;
    this.categoryFeatureAdapterProvider = categoryFeatureAdapterProvider;
  }

  @Override
  public InventoryListingsAdapter get() {
    // Arguments are evaluated left to right, so the providers are asked in field order, money
    // first and category feature last. If one of them throws, the later ones are not called and no
    // adapter is built.
    return newInstance(moneyAdapterProvider.get(), departmentAdapterProvider.get(), categoryAdapterProvider.get(), listingColorAdapterProvider.get(), sizeItemAdapterProvider.get(), categoryFeatureAdapterProvider.get());
  }

  public static InventoryListingsAdapter_Factory create(Provider<MoneyAdapter> moneyAdapterProvider,
      Provider<DepartmentAdapter> departmentAdapterProvider,
      Provider<CategoryAdapter> categoryAdapterProvider,
      Provider<ListingColorAdapter> listingColorAdapterProvider,
      Provider<SizeItemAdapter> sizeItemAdapterProvider,
      Provider<CategoryFeatureAdapter> categoryFeatureAdapterProvider) {
    // create() takes the same parameters in the same order as the constructor. Every parameter has
    // a different provider type, so passing two providers in swapped positions fails to compile
    // instead of miswiring the adapter.
    return new InventoryListingsAdapter_Factory(moneyAdapterProvider, departmentAdapterProvider, categoryAdapterProvider, listingColorAdapterProvider, sizeItemAdapterProvider, categoryFeatureAdapterProvider);
  }

  public static InventoryListingsAdapter newInstance(MoneyAdapter moneyAdapter,
      DepartmentAdapter departmentAdapter, CategoryAdapter categoryAdapter,
      ListingColorAdapter listingColorAdapter, SizeItemAdapter sizeItemAdapter,
      CategoryFeatureAdapter categoryFeatureAdapter) {
    // Callers that already hold the six adapters can use newInstance to build one directly without
    // any providers. It adds no checks of its own, so it passes its arguments, nulls included,
    // straight to the constructor.
    return new InventoryListingsAdapter(moneyAdapter, departmentAdapter, categoryAdapter, listingColorAdapter, sizeItemAdapter, categoryFeatureAdapter);
  }
}
