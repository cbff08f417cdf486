/*
 * Dagger factory for MarketContentAdapter: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.local.data.store.json.markets;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps one provider and asks it once per get(), so each MarketContentAdapter is built from the
 * container adapter that the provider yields then.
 */
public final class MarketContentAdapter_Factory implements Factory<MarketContentAdapter> {
  private final Provider<MarketContentContainerAdapter> marketContentContainerAdapterProvider;

  public MarketContentAdapter_Factory(Provider<MarketContentContainerAdapter> marketContentContainerAdapterProvider) {
    this.marketContentContainerAdapterProvider = marketContentContainerAdapterProvider;
  }

  @Override
  public MarketContentAdapter get() {
    return newInstance(marketContentContainerAdapterProvider.get());
  }

  /**
   * Only wraps the provider; no adapter is built until get().
   */
  public static MarketContentAdapter_Factory create(Provider<MarketContentContainerAdapter> marketContentContainerAdapterProvider) {
    return new MarketContentAdapter_Factory(marketContentContainerAdapterProvider);
  }

  /**
   * Builds the adapter directly from a container adapter the caller already holds, bypassing the
   * provider.
   */
  public static MarketContentAdapter newInstance(MarketContentContainerAdapter marketContentContainerAdapter) {
    return new MarketContentAdapter(marketContentContainerAdapter);
  }
}
