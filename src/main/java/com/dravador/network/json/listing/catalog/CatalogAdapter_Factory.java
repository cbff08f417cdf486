/*
 * Builds CatalogAdapter instances from a DepartmentAdapter and a CategoryAdapter obtained from two
 * providers. get resolves the department provider first, then the category provider, and passes
 * both to newInstance, which calls the constructor. DepartmentAdapter_Factory and
 * CategoryAdapter_Factory can serve as those providers.
 */
package com.dravador.network.json.listing.catalog;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CatalogAdapter_Factory implements Factory<CatalogAdapter> {
  private final Provider<DepartmentAdapter> departmentAdapterProvider;

  private final Provider<CategoryAdapter> categoryAdapterProvider;

  public CatalogAdapter_Factory(Provider<DepartmentAdapter> departmentAdapterProvider,
      Provider<CategoryAdapter> categoryAdapterProvider) {
    this.departmentAdapterProvider = departmentAdapterProvider;
    this.categoryAdapterProvider = categoryAdapterProvider;
  }

  @Override
  public CatalogAdapter get() {
    return newInstance(departmentAdapterProvider.get(), categoryAdapterProvider.get());
  }

  public static CatalogAdapter_Factory create(Provider<DepartmentAdapter> departmentAdapterProvider,
      Provider<CategoryAdapter> categoryAdapterProvider) {
    return new CatalogAdapter_Factory(departmentAdapterProvider, categoryAdapterProvider);
  }

  public static CatalogAdapter newInstance(DepartmentAdapter departmentAdapter,
      CategoryAdapter categoryAdapter) {
    // The argument order, department then category, must match the CatalogAdapter constructor.
    return new CatalogAdapter(departmentAdapter, categoryAdapter);
  }
}
