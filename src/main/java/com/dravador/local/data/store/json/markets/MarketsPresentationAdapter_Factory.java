/*
 * Dagger factory for MarketsPresentationAdapter: get() builds a new one from the current values of
 * its providers on every call.
 */
package com.dravador.local.data.store.json.markets;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps one provider and asks it once per get(), so each MarketsPresentationAdapter is built from
 * the ExperiencePresentationGroupAdapter that the provider yields at that moment.
 */
public final class MarketsPresentationAdapter_Factory implements Factory<MarketsPresentationAdapter> {
  private final Provider<ExperiencePresentationGroupAdapter> experiencePresentationGroupAdapterProvider;

  public MarketsPresentationAdapter_Factory(Provider<ExperiencePresentationGroupAdapter> experiencePresentationGroupAdapterProvider) {
    this.experiencePresentationGroupAdapterProvider = experiencePresentationGroupAdapterProvider;
  }

  @Override
  public MarketsPresentationAdapter get() {
    return newInstance(experiencePresentationGroupAdapterProvider.get());
  }

  /**
   * Only wraps the provider; no adapter is built until get().
   */
  public static MarketsPresentationAdapter_Factory create(Provider<ExperiencePresentationGroupAdapter> experiencePresentationGroupAdapterProvider) {
    return new MarketsPresentationAdapter_Factory(experiencePresentationGroupAdapterProvider);
  }

  /**
   * Builds the adapter directly from a group adapter the caller already holds, bypassing the
   * provider.
   */
  public static MarketsPresentationAdapter newInstance(ExperiencePresentationGroupAdapter experiencePresentationGroupAdapter) {
    return new MarketsPresentationAdapter(experiencePresentationGroupAdapter);
  }
}
