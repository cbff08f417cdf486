/*
 * Supplies DraftCatalogAdapter instances, which need a department adapter and a category adapter;
 * DraftDetailsAdapter_Factory consumes this adapter through its catalog provider. The factory
 * holds the two providers and pulls one object from each on every get(), then hands both to
 * newInstance, which calls the constructor.
 */
package com.dravador.network.json.listing.draft.catalog;

import com.dravador.network.json.listing.catalog.CategoryAdapter;
import com.dravador.network.json.listing.catalog.DepartmentAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DraftCatalogAdapter_Factory implements Factory<DraftCatalogAdapter> {
  private final Provider<DepartmentAdapter> departmentAdapterProvider;

  private final Provider<CategoryAdapter> categoryAdapterProvider;

  public DraftCatalogAdapter_Factory(Provider<DepartmentAdapter> departmentAdapterProvider,
      Provider<CategoryAdapter> categoryAdapterProvider) {
    this.departmentAdapterProvider = departmentAdapterProvider;
    this.categoryAdapterProvider = categoryAdapterProvider;
  }

  @Override
  public DraftCatalogAdapter get() {
    // Java evaluates arguments left to right, so the department provider is always asked before
    // the category provider.
    return newInstance(departmentAdapterProvider.get(), categoryAdapterProvider.get());
  }

  public static DraftCatalogAdapter_Factory create(
      Provider<DepartmentAdapter> departmentAdapterProvider,
      Provider<CategoryAdapter> categoryAdapterProvider) {
    return new DraftCatalogAdapter_Factory(departmentAdapterProvider, categoryAdapterProvider);
  }

  public static DraftCatalogAdapter newInstance(DepartmentAdapter departmentAdapter,
      CategoryAdapter categoryAdapter) {
    return new DraftCatalogAdapter(departmentAdapter, categoryAdapter);
  }
}
