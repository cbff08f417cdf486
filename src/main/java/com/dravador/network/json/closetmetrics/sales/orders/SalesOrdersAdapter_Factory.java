/*
 * Supplies SalesOrdersAdapter instances to Dagger from a single MoneyAdapter provider, which is
 * queried once per get call.
 */
package com.dravador.network.json.closetmetrics.sales.orders;

import com.dravador.network.json.money.MoneyAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SalesOrdersAdapter_Factory implements Factory<SalesOrdersAdapter> {
  private final Provider<MoneyAdapter> moneyAdapterProvider;

  public SalesOrdersAdapter_Factory(Provider<MoneyAdapter> moneyAdapterProvider) {
    this.moneyAdapterProvider = moneyAdapterProvider;
  }

  @Override
  public SalesOrdersAdapter get() {
    return newInstance(moneyAdapterProvider.get());
  }

  public static SalesOrdersAdapter_Factory create(Provider<MoneyAdapter> moneyAdapterProvider) {
    return new SalesOrdersAdapter_Factory(moneyAdapterProvider);
  }

  /**
   * This skips providers entirely, and whatever MoneyAdapter is passed, including null, goes
   * straight to the adapter's constructor.
   */
  public static SalesOrdersAdapter newInstance(MoneyAdapter moneyAdapter) {
    return new SalesOrdersAdapter(moneyAdapter);
  }
}
