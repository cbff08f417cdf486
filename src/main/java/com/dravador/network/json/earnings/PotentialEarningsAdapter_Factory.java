/*
 * Creates PotentialEarningsAdapter objects with a MoneyAdapter pulled from a provider, following
 * the same create(), get(), newInstance() path as the EarningsAdapter factory, which takes the
 * same kind of provider.
 */
package com.dravador.network.json.earnings;

import com.dravador.network.json.money.MoneyAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PotentialEarningsAdapter_Factory implements Factory<PotentialEarningsAdapter> {
  private final Provider<MoneyAdapter> moneyAdapterProvider;

  public PotentialEarningsAdapter_Factory(Provider<MoneyAdapter> moneyAdapterProvider) {
    this.moneyAdapterProvider = moneyAdapterProvider;
  }

  @Override
  public PotentialEarningsAdapter get() {
    // The MoneyAdapter is fetched on each call, not once at construction, leaving any reuse to the
    // provider.
    return newInstance(moneyAdapterProvider.get());
  }

  public static PotentialEarningsAdapter_Factory create(
      Provider<MoneyAdapter> moneyAdapterProvider) {
    return new PotentialEarningsAdapter_Factory(moneyAdapterProvider);
  }

  public static PotentialEarningsAdapter newInstance(MoneyAdapter moneyAdapter) {
    return new PotentialEarningsAdapter(moneyAdapter);
  }
}
