/*
 * Supplies PriceSuggestionMetaAdapter to Dagger, built from a PriceSuggestionRangeAdapter that
 * get() resolves from the stored provider on each call. create() wraps that provider in a new
 * factory, and newInstance() is the direct path when a range adapter is already in hand.
 */
package com.dravador.network.json.listing.price.suggester;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PriceSuggestionMetaAdapter_Factory implements Factory<PriceSuggestionMetaAdapter> {
  private final Provider<PriceSuggestionRangeAdapter> rangeAdapterProvider;

  public PriceSuggestionMetaAdapter_Factory(
      Provider<PriceSuggestionRangeAdapter> rangeAdapterProvider) {
    this.rangeAdapterProvider = rangeAdapterProvider;
  }

  @Override
  public PriceSuggestionMetaAdapter get() {
    return newInstance(rangeAdapterProvider.get());
  }

  public static PriceSuggestionMetaAdapter_Factory create(
      Provider<PriceSuggestionRangeAdapter> rangeAdapterProvider) {
    return new PriceSuggestionMetaAdapter_Factory(rangeAdapterProvider);
  }

  public static PriceSuggestionMetaAdapter newInstance(
      PriceSuggestionRangeAdapter rangeAdapter) {
    return new PriceSuggestionMetaAdapter(rangeAdapter);
  }
}
