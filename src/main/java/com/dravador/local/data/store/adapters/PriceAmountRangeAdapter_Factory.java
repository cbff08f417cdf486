/*
 * Dagger factory for PriceAmountRangeAdapter: get() builds a new one from the current values of
 * its providers on every call.
 */
package com.dravador.local.data.store.adapters;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PriceAmountRangeAdapter_Factory implements Factory<PriceAmountRangeAdapter> {
  private final Provider<MoneyAdapter> moneyAdapterProvider;

  public PriceAmountRangeAdapter_Factory(Provider<MoneyAdapter> moneyAdapterProvider) {
    this.moneyAdapterProvider = moneyAdapterProvider;
  }

  @Override
  public PriceAmountRangeAdapter get() {
    return newInstance(moneyAdapterProvider.get());
  }

  public static PriceAmountRangeAdapter_Factory create(Provider<MoneyAdapter> moneyAdapterProvider) {
    return new PriceAmountRangeAdapter_Factory(moneyAdapterProvider);
  }

  public static PriceAmountRangeAdapter newInstance(MoneyAdapter moneyAdapter) {
    return new PriceAmountRangeAdapter(moneyAdapter);
  }
}
