/*
 * Dagger factory for PriceRangeAdapter: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.local.data.store.adapters;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This factory holds a provider rather than a shared static instance, because the adapter it
 * builds needs a PriceAmountRangeAdapter.
 */
public final class PriceRangeAdapter_Factory implements Factory<PriceRangeAdapter> {
  /**
   * The provider stays unresolved until get(). Whether calls share one range adapter depends on
   * the provider's binding.
   */
  private final Provider<PriceAmountRangeAdapter> priceAmountRangeAdapterProvider;

  public PriceRangeAdapter_Factory(Provider<PriceAmountRangeAdapter> priceAmountRangeAdapterProvider) {
    this.priceAmountRangeAdapterProvider = priceAmountRangeAdapterProvider;
  }

  @Override
  public PriceRangeAdapter get() {
    // The range adapter is resolved at call time and passed to newInstance, so both ways of
    // building use the same constructor call.
    return newInstance(priceAmountRangeAdapterProvider.get());
  }

  public static PriceRangeAdapter_Factory create(Provider<PriceAmountRangeAdapter> priceAmountRangeAdapterProvider) {
    return new PriceRangeAdapter_Factory(priceAmountRangeAdapterProvider);
  }

  /**
   * This builds the adapter from an amount range adapter already in hand, with no provider.
   */
  public static PriceRangeAdapter newInstance(PriceAmountRangeAdapter priceAmountRangeAdapter) {
    return new PriceRangeAdapter(priceAmountRangeAdapter);
  }
}
