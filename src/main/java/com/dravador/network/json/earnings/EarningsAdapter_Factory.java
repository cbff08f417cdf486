/*
 * Creates EarningsAdapter objects, each given a MoneyAdapter taken from the provider passed to
 * create(). get() does the lookup and newInstance() does the construction, so code that already
 * holds a MoneyAdapter can skip the provider.
 */
package com.dravador.network.json.earnings;

import com.dravador.network.json.money.MoneyAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EarningsAdapter_Factory implements Factory<EarningsAdapter> {
  private final Provider<MoneyAdapter> moneyAdapterProvider;

  public EarningsAdapter_Factory(Provider<MoneyAdapter> moneyAdapterProvider) {
    this.moneyAdapterProvider = moneyAdapterProvider;
  }

  @Override
  public EarningsAdapter get() {
    // One provider lookup and one new adapter per call.
    return newInstance(moneyAdapterProvider.get());
  }

  public static EarningsAdapter_Factory create(Provider<MoneyAdapter> moneyAdapterProvider) {
    return new EarningsAdapter_Factory(moneyAdapterProvider);
  }

  public static EarningsAdapter newInstance(MoneyAdapter moneyAdapter) {
    return new EarningsAdapter(moneyAdapter);
  }
}
