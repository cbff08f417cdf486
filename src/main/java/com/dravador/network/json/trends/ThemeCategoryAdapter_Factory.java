/*
 * Dagger factory for ThemeCategoryAdapter: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.network.json.trends;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * ThemeCategoryAdapter's only dependency is the feature adapter. That adapter is the leaf of the
 * trends adapter chain and needs nothing injected itself.
 */
public final class ThemeCategoryAdapter_Factory implements Factory<ThemeCategoryAdapter> {
  private final Provider<ThemeCategoryFeatureAdapter> themeCategoryFeatureAdapterProvider;

  public ThemeCategoryAdapter_Factory(Provider<ThemeCategoryFeatureAdapter> themeCategoryFeatureAdapterProvider) {
    this.themeCategoryFeatureAdapterProvider = themeCategoryFeatureAdapterProvider;
  }

  @Override
  public ThemeCategoryAdapter get() {
    return newInstance(themeCategoryFeatureAdapterProvider.get());
  }

  public static ThemeCategoryAdapter_Factory create(Provider<ThemeCategoryFeatureAdapter> themeCategoryFeatureAdapterProvider) {
    // Stores the provider without calling it, so the feature adapter is first requested when get()
    // runs.
    return new ThemeCategoryAdapter_Factory(themeCategoryFeatureAdapterProvider);
  }

  /**
   * Builds directly from a ready ThemeCategoryFeatureAdapter, bypassing the provider; get()
   * delegates here after resolving it.
   */
  public static ThemeCategoryAdapter newInstance(ThemeCategoryFeatureAdapter themeCategoryFeatureAdapter) {
    return new ThemeCategoryAdapter(themeCategoryFeatureAdapter);
  }
}
