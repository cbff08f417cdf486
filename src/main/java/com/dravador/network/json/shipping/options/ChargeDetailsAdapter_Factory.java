/*
 * Dagger factory for ChargeDetailsAdapter: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.network.json.shipping.options;

import com.dravador.network.json.money.MoneyAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChargeDetailsAdapter_Factory implements Factory<ChargeDetailsAdapter> {
  private final Provider<MoneyAdapter> moneyAdapterProvider;

  public ChargeDetailsAdapter_Factory(Provider<MoneyAdapter> moneyAdapterProvider) {
    this.moneyAdapterProvider = moneyAdapterProvider;
  }

  @Override
  public ChargeDetailsAdapter get() {
    return newInstance(moneyAdapterProvider.get());
  }

  public static ChargeDetailsAdapter_Factory create(Provider<MoneyAdapter> moneyAdapterProvider) {
    return new ChargeDetailsAdapter_Factory(moneyAdapterProvider);
  }

  public static ChargeDetailsAdapter newInstance(MoneyAdapter moneyAdapter) {
    return new ChargeDetailsAdapter(moneyAdapter);
  }
}
