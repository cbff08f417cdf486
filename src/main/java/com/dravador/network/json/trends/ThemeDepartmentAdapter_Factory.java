/*
 * Dagger factory for ThemeDepartmentAdapter: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.network.json.trends;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Stores the ThemeCategoryAdapter provider and no adapter, so each get() returns a new
 * ThemeDepartmentAdapter.
 */
public final class ThemeDepartmentAdapter_Factory implements Factory<ThemeDepartmentAdapter> {
  private final Provider<ThemeCategoryAdapter> themeCategoryAdapterProvider;

  public ThemeDepartmentAdapter_Factory(Provider<ThemeCategoryAdapter> themeCategoryAdapterProvider) {
    this.themeCategoryAdapterProvider = themeCategoryAdapterProvider;
  }

  @Override
  public ThemeDepartmentAdapter get() {
    // The provider is queried on every call, so the result reflects what the provider supplies at
    // that moment.
    return newInstance(themeCategoryAdapterProvider.get());
  }

  /**
   * Returns a new factory on each call, unlike the held single instance used by the no-argument
   * feature factory.
   */
  public static ThemeDepartmentAdapter_Factory create(Provider<ThemeCategoryAdapter> themeCategoryAdapterProvider) {
    return new ThemeDepartmentAdapter_Factory(themeCategoryAdapterProvider);
  }

  /**
   * Builds directly from an existing ThemeCategoryAdapter; get() routes through here.
   */
  public static ThemeDepartmentAdapter newInstance(ThemeCategoryAdapter themeCategoryAdapter) {
    return new ThemeDepartmentAdapter(themeCategoryAdapter);
  }
}
