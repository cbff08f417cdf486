/*
 * Dagger factory for MarketContainerAdapter: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.local.data.store.json.markets;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps three providers and asks each one once per get(), so a new MarketContainerAdapter is built
 * from their values at that moment.
 */
public final class MarketContainerAdapter_Factory implements Factory<MarketContainerAdapter> {
  private final Provider<MarketAdapter> marketAdapterProvider;

  private final Provider<MarketsPresentationAdapter> marketsPresentationAdapterProvider;

  private final Provider<MarketMetaAdapter> marketMetaAdapterProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until get().
   */
  public MarketContainerAdapter_Factory(Provider<MarketAdapter> marketAdapterProvider, Provider<MarketsPresentationAdapter> marketsPresentationAdapterProvider, Provider<MarketMetaAdapter> marketMetaAdapterProvider) {
    this.marketAdapterProvider = marketAdapterProvider;
    this.marketsPresentationAdapterProvider = marketsPresentationAdapterProvider;
    this.marketMetaAdapterProvider = marketMetaAdapterProvider;
  }

  @Override
  public MarketContainerAdapter get() {
    // The three values are passed in the constructor's order, market, presentation, meta; each has
    // its own type, so a swap would not compile.
    return newInstance(marketAdapterProvider.get(), marketsPresentationAdapterProvider.get(), marketMetaAdapterProvider.get());
  }

  /**
   * Builds a new factory on each call; unlike factories for adapters with no dependencies, there
   * is no shared single instance here.
   */
  public static MarketContainerAdapter_Factory create(Provider<MarketAdapter> marketAdapterProvider, Provider<MarketsPresentationAdapter> marketsPresentationAdapterProvider, Provider<MarketMetaAdapter> marketMetaAdapterProvider) {
    return new MarketContainerAdapter_Factory(marketAdapterProvider, marketsPresentationAdapterProvider, marketMetaAdapterProvider);
  }

  /**
   * Builds the adapter directly from dependencies the caller already holds, bypassing the
   * providers.
   */
  public static MarketContainerAdapter newInstance(MarketAdapter marketAdapter, MarketsPresentationAdapter marketsPresentationAdapter, MarketMetaAdapter marketMetaAdapter) {
    return new MarketContainerAdapter(marketAdapter, marketsPresentationAdapter, marketMetaAdapter);
  }
}
