/*
 * Dagger factory for DiscountAdapter: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.network.json.v2.checkout;

import com.dravador.network.json.money.MoneyAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds DiscountAdapter from two providers held by the factory; each get() asks both providers
 * for a value and passes them to the constructor in order, target type adapter first, then money
 * adapter.
 */
public final class DiscountAdapter_Factory implements Factory<DiscountAdapter> {
  private final Provider<DiscountTargetTypeAdapter> discountTargetTypeAdapterProvider;

  private final Provider<MoneyAdapter> moneyAdapterProvider;

  public DiscountAdapter_Factory(Provider<DiscountTargetTypeAdapter> discountTargetTypeAdapterProvider, Provider<MoneyAdapter> moneyAdapterProvider) {
    this.discountTargetTypeAdapterProvider = discountTargetTypeAdapterProvider;
    this.moneyAdapterProvider = moneyAdapterProvider;
  }

  @Override
  public DiscountAdapter get() {
    // Whether the two adapters are shared or fresh on each call is decided by the providers, not
    // here.
    return newInstance(discountTargetTypeAdapterProvider.get(), moneyAdapterProvider.get());
  }

  /**
   * Each call returns a new factory wrapping the given providers.
   */
  public static DiscountAdapter_Factory create(Provider<DiscountTargetTypeAdapter> discountTargetTypeAdapterProvider, Provider<MoneyAdapter> moneyAdapterProvider) {
    return new DiscountAdapter_Factory(discountTargetTypeAdapterProvider, moneyAdapterProvider);
  }

  public static DiscountAdapter newInstance(DiscountTargetTypeAdapter discountTargetTypeAdapter, MoneyAdapter moneyAdapter) {
    return new DiscountAdapter(discountTargetTypeAdapter, moneyAdapter);
  }
}
