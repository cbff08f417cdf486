/*
 * Dagger factory for BrowsingShowsAdapter: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.network.json.livestream;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds the two providers for BrowsingShowsAdapter's dependencies and builds the adapter on
 * demand.
 */
public final class BrowsingShowsAdapter_Factory implements Factory<BrowsingShowsAdapter> {
  private final Provider<ShowDetailsAdapter> showDetailsAdapterProvider;

  private final Provider<BrowsingShowsMetaAdapter> browsingShowsMetaAdapterProvider;

  public BrowsingShowsAdapter_Factory(Provider<ShowDetailsAdapter> showDetailsAdapterProvider, Provider<BrowsingShowsMetaAdapter> browsingShowsMetaAdapterProvider) {
    this.showDetailsAdapterProvider = showDetailsAdapterProvider;
    this.browsingShowsMetaAdapterProvider = browsingShowsMetaAdapterProvider;
  }

  @Override
  public BrowsingShowsAdapter get() {
    // Both providers are asked again on each call, in constructor order, so whether dependencies
    // are shared between adapters depends on the providers given to create.
    return newInstance(showDetailsAdapterProvider.get(), browsingShowsMetaAdapterProvider.get());
  }

  /**
   * Unlike the no-argument factories, which hand out one shared instance, each call returns a new
   * factory bound to the given providers.
   */
  public static BrowsingShowsAdapter_Factory create(Provider<ShowDetailsAdapter> showDetailsAdapterProvider, Provider<BrowsingShowsMetaAdapter> browsingShowsMetaAdapterProvider) {
    return new BrowsingShowsAdapter_Factory(showDetailsAdapterProvider, browsingShowsMetaAdapterProvider);
  }

  /**
   * Bypasses the providers and wires already-built dependencies directly.
   */
  public static BrowsingShowsAdapter newInstance(ShowDetailsAdapter showDetailsAdapter, BrowsingShowsMetaAdapter browsingShowsMetaAdapter) {
    return new BrowsingShowsAdapter(showDetailsAdapter, browsingShowsMetaAdapter);
  }
}
