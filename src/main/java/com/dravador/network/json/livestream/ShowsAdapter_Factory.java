/*
 * Dagger factory for ShowsAdapter: get() builds a new one from the current values of its providers
 * on every call.
 */
package com.dravador.network.json.livestream;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowsAdapter_Factory implements Factory<ShowsAdapter> {
  /**
   * Holds providers, not adapters, so each get() reads them afresh.
   */
  private final Provider<ShowDetailsAdapter> showDetailsAdapterProvider;

  private final Provider<ShowsMetaAdapter> showsMetaAdapterProvider;

  public ShowsAdapter_Factory(Provider<ShowDetailsAdapter> showDetailsAdapterProvider, Provider<ShowsMetaAdapter> showsMetaAdapterProvider) {
    this.showDetailsAdapterProvider = showDetailsAdapterProvider;
    this.showsMetaAdapterProvider = showsMetaAdapterProvider;
  }

  @Override
  public ShowsAdapter get() {
    // Reads show details before shows meta, in the constructor's parameter order. A new
    // ShowsAdapter is returned on every call.
    return newInstance(showDetailsAdapterProvider.get(), showsMetaAdapterProvider.get());
  }

  /**
   * Only stores the providers, and neither is read until get().
   */
  public static ShowsAdapter_Factory create(Provider<ShowDetailsAdapter> showDetailsAdapterProvider, Provider<ShowsMetaAdapter> showsMetaAdapterProvider) {
    return new ShowsAdapter_Factory(showDetailsAdapterProvider, showsMetaAdapterProvider);
  }

  /**
   * For callers that already hold both adapters, bypassing the providers.
   */
  public static ShowsAdapter newInstance(ShowDetailsAdapter showDetailsAdapter, ShowsMetaAdapter showsMetaAdapter) {
    return new ShowsAdapter(showDetailsAdapter, showsMetaAdapter);
  }
}
