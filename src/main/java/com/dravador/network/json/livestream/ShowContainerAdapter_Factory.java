/*
 * Dagger factory for ShowContainerAdapter: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.network.json.livestream;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * It holds providers for the two adapters that ShowContainerAdapter uses for the show and its
 * meta. Neither is resolved until get() runs.
 */
public final class ShowContainerAdapter_Factory implements Factory<ShowContainerAdapter> {
  private final Provider<ShowDetailsAdapter> showDetailsAdapterProvider;

  private final Provider<ShowMetaAdapter> showMetaAdapterProvider;

  public ShowContainerAdapter_Factory(Provider<ShowDetailsAdapter> showDetailsAdapterProvider, Provider<ShowMetaAdapter> showMetaAdapterProvider) {
    this.showDetailsAdapterProvider = showDetailsAdapterProvider;
    this.showMetaAdapterProvider = showMetaAdapterProvider;
  }

  @Override
  public ShowContainerAdapter get() {
    // The details provider is read before the meta provider, to match the constructor's parameter
    // order.
    return newInstance(showDetailsAdapterProvider.get(), showMetaAdapterProvider.get());
  }

  /**
   * Each call wraps the given providers in a new factory. Neither the factory nor the adapter is
   * cached here.
   */
  public static ShowContainerAdapter_Factory create(Provider<ShowDetailsAdapter> showDetailsAdapterProvider, Provider<ShowMetaAdapter> showMetaAdapterProvider) {
    return new ShowContainerAdapter_Factory(showDetailsAdapterProvider, showMetaAdapterProvider);
  }

  /**
   * This builds the adapter from adapters the caller already holds, without going through the
   * providers.
   */
  public static ShowContainerAdapter newInstance(ShowDetailsAdapter showDetailsAdapter, ShowMetaAdapter showMetaAdapter) {
    return new ShowContainerAdapter(showDetailsAdapter, showMetaAdapter);
  }
}
