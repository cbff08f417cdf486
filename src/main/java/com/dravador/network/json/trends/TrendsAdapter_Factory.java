/*
 * Dagger factory for TrendsAdapter: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.network.json.trends;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrendsAdapter_Factory implements Factory<TrendsAdapter> {
  private final Provider<ThemeAdapter> themeAdapterProvider;

  public TrendsAdapter_Factory(Provider<ThemeAdapter> themeAdapterProvider) {
    this.themeAdapterProvider = themeAdapterProvider;
  }

  @Override
  public TrendsAdapter get() {
    return newInstance(themeAdapterProvider.get());
  }

  public static TrendsAdapter_Factory create(Provider<ThemeAdapter> themeAdapterProvider) {
    return new TrendsAdapter_Factory(themeAdapterProvider);
  }

  public static TrendsAdapter newInstance(ThemeAdapter themeAdapter) {
    return new TrendsAdapter(themeAdapter);
  }
}
