/*
 * Dagger factory for ThemeCatalogAdapter: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.network.json.trends;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * ThemeCatalogAdapter needs only the department adapter, which in turn needs the category adapter,
 * so building one requires that chain of adapters below the catalog.
 */
public final class ThemeCatalogAdapter_Factory implements Factory<ThemeCatalogAdapter> {
  private final Provider<ThemeDepartmentAdapter> themeDepartmentAdapterProvider;

  public ThemeCatalogAdapter_Factory(Provider<ThemeDepartmentAdapter> themeDepartmentAdapterProvider) {
    this.themeDepartmentAdapterProvider = themeDepartmentAdapterProvider;
  }

  @Override
  public ThemeCatalogAdapter get() {
    return newInstance(themeDepartmentAdapterProvider.get());
  }

  public static ThemeCatalogAdapter_Factory create(Provider<ThemeDepartmentAdapter> themeDepartmentAdapterProvider) {
    // Stores the provider without calling it, so the department adapter is not built until get()
    // runs.
    return new ThemeCatalogAdapter_Factory(themeDepartmentAdapterProvider);
  }

  /**
   * Skips the provider for callers that already hold a ThemeDepartmentAdapter.
   */
  public static ThemeCatalogAdapter newInstance(ThemeDepartmentAdapter themeDepartmentAdapter) {
    return new ThemeCatalogAdapter(themeDepartmentAdapter);
  }
}
