/*
 * Supplies SalesInsightsAdapter instances to Dagger. It keeps six Providers, one per constructor
 * argument, and resolves all of them whenever get is called. Calls go from create or the
 * constructor, which store the providers, to get, which pulls one value from each provider, to
 * newInstance, which calls the adapter's constructor. Beyond the stored providers, nothing is kept
 * between calls.
 */
package com.dravador.network.json.closetmetrics.sales.listings;

import com.dravador.network.json.closetmetrics.inventory.listings.CategoryFeatureAdapter;
import com.dravador.network.json.listing.catalog.CategoryAdapter;
import com.dravador.network.json.listing.catalog.DepartmentAdapter;
import com.dravador.network.json.listing.color.ListingColorAdapter;
import com.dravador.network.json.listing.size.SizeItemAdapter;
import com.dravador.network.json.money.MoneyAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SalesInsightsAdapter_Factory implements Factory<SalesInsightsAdapter> {
  /**
   * Each provider field is final and set once in the constructor, and none is checked for null, so
   * a null provider only fails when get dereferences it.
   */
  private final Provider<MoneyAdapter> moneyAdapterProvider;

  private final Provider<DepartmentAdapter> departmentAdapterProvider;

  private final Provider<CategoryAdapter> categoryAdapterProvider;

  private final Provider<ListingColorAdapter> listingColorAdapterProvider;

  private final Provider<SizeItemAdapter> sizeItemAdapterProvider;

  private final Provider<CategoryFeatureAdapter> categoryFeatureAdapterProvider;

  public SalesInsightsAdapter_Factory(Provider<MoneyAdapter> moneyAdapterProvider,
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
  public SalesInsightsAdapter get() {
    // The argument order must match newInstance exactly: money, department, category, color, size
    // and category feature. All six parameter types differ, so a reordering would fail to compile
    // rather than silently mix up arguments. Every get resolves all six providers in this order.
    return newInstance(moneyAdapterProvider.get(), departmentAdapterProvider.get(), categoryAdapterProvider.get(), listingColorAdapterProvider.get(), sizeItemAdapterProvider.get(), categoryFeatureAdapterProvider.get());
  }

  public static SalesInsightsAdapter_Factory create(Provider<MoneyAdapter> moneyAdapterProvider,
      Provider<DepartmentAdapter> departmentAdapterProvider,
      Provider<CategoryAdapter> categoryAdapterProvider,
      Provider<ListingColorAdapter> listingColorAdapterProvider,
      Provider<SizeItemAdapter> sizeItemAdapterProvider,
      Provider<CategoryFeatureAdapter> categoryFeatureAdapterProvider) {
    return new SalesInsightsAdapter_Factory(moneyAdapterProvider, departmentAdapterProvider, categoryAdapterProvider, listingColorAdapterProvider, sizeItemAdapterProvider, categoryFeatureAdapterProvider);
  }

  /**
   * This is the direct construction route for callers that already hold all six adapters, and it
   * skips provider lookup.
   */
  public static SalesInsightsAdapter newInstance(MoneyAdapter moneyAdapter,
      DepartmentAdapter departmentAdapter, CategoryAdapter categoryAdapter,
      ListingColorAdapter listingColorAdapter, SizeItemAdapter sizeItemAdapter,
      CategoryFeatureAdapter categoryFeatureAdapter) {
    return new SalesInsightsAdapter(moneyAdapter, departmentAdapter, categoryAdapter, listingColorAdapter, sizeItemAdapter, categoryFeatureAdapter);
  }
}
