/*
 * Dagger factory for ShowsRequestFiltersAdapter. create() stores the status and type adapter
 * providers, and each get() reads both, status first, then builds a new filters adapter from them.
 * newInstance() does the same construction from adapters the caller already holds.
 */
package com.dravador.network.json.livestream;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowsRequestFiltersAdapter_Factory implements Factory<ShowsRequestFiltersAdapter> {
  /**
   * Kept as a provider, so no status adapter is resolved until get() runs.
   */
  private final Provider<ShowStatusAdapter> showStatusAdapterProvider;
  private final Provider<ShowTypeAdapter> showTypeAdapterProvider;

  public ShowsRequestFiltersAdapter_Factory(Provider<ShowStatusAdapter> showStatusAdapterProvider, Provider<ShowTypeAdapter> showTypeAdapterProvider) {
    this.showStatusAdapterProvider = showStatusAdapterProvider;
    this.showTypeAdapterProvider = showTypeAdapterProvider;
  }

  @Override
  public ShowsRequestFiltersAdapter get() {
    return newInstance(showStatusAdapterProvider.get(), showTypeAdapterProvider.get());
  }

  public static ShowsRequestFiltersAdapter_Factory create(Provider<ShowStatusAdapter> showStatusAdapterProvider, Provider<ShowTypeAdapter> showTypeAdapterProvider) {
    return new ShowsRequestFiltersAdapter_Factory(showStatusAdapterProvider, showTypeAdapterProvider);
  }

  public static ShowsRequestFiltersAdapter newInstance(ShowStatusAdapter showStatusAdapter, ShowTypeAdapter showTypeAdapter) {
    return new ShowsRequestFiltersAdapter(showStatusAdapter, showTypeAdapter);
  }
}
