/*
 * Dagger factory for ExperiencePresentationGroupAdapter: get() builds a new one from the current
 * values of its providers on every call.
 */
package com.dravador.local.data.store.json.markets;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps a provider rather than an adapter, so each get() takes whatever MarketContentAdapter the
 * provider yields at that moment.
 */
public final class ExperiencePresentationGroupAdapter_Factory implements Factory<ExperiencePresentationGroupAdapter> {
  private final Provider<MarketContentAdapter> marketContentAdapterProvider;

  public ExperiencePresentationGroupAdapter_Factory(Provider<MarketContentAdapter> marketContentAdapterProvider) {
    this.marketContentAdapterProvider = marketContentAdapterProvider;
  }

  @Override
  public ExperiencePresentationGroupAdapter get() {
    return newInstance(marketContentAdapterProvider.get());
  }

  /**
   * Only wraps the provider; no adapter is built until get() is called.
   */
  public static ExperiencePresentationGroupAdapter_Factory create(Provider<MarketContentAdapter> marketContentAdapterProvider) {
    return new ExperiencePresentationGroupAdapter_Factory(marketContentAdapterProvider);
  }

  /**
   * Lets a caller that already holds a MarketContentAdapter build the adapter without going
   * through a provider.
   */
  public static ExperiencePresentationGroupAdapter newInstance(MarketContentAdapter marketContentAdapter) {
    return new ExperiencePresentationGroupAdapter(marketContentAdapter);
  }
}
