/*
 * Dagger factory for ThemeAdapter: get() builds a new one from the current values of its providers
 * on every call.
 */
package com.dravador.network.json.feed.content.data;

import com.dravador.network.json.trends.ThemeDepartmentAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThemeAdapter_Factory implements Factory<ThemeAdapter> {
  /**
   * Nothing is read from this provider until get() is called, and it is read again on every call.
   */
  private final Provider<ThemeDepartmentAdapter> themeDepartmentAdapterProvider;

  public ThemeAdapter_Factory(Provider<ThemeDepartmentAdapter> themeDepartmentAdapterProvider) {
    this.themeDepartmentAdapterProvider = themeDepartmentAdapterProvider;
  }

  @Override
  public ThemeAdapter get() {
    // Each call asks the provider for a fresh dependency, so whether ThemeAdapters share one
    // ThemeDepartmentAdapter is decided by that provider.
    return newInstance(themeDepartmentAdapterProvider.get());
  }

  /**
   * Builds a new factory on every call, because each factory holds its own provider.
   */
  public static ThemeAdapter_Factory create(Provider<ThemeDepartmentAdapter> themeDepartmentAdapterProvider) {
    return new ThemeAdapter_Factory(themeDepartmentAdapterProvider);
  }

  /**
   * Skips the provider for a caller that already has the dependency in hand.
   */
  public static ThemeAdapter newInstance(ThemeDepartmentAdapter themeDepartmentAdapter) {
    return new ThemeAdapter(themeDepartmentAdapter);
  }
}
