/*
 * Dagger factory for OrderSummaryDataAdapter: get() builds a new one from the current values of
 * its providers on every call.
 */
package com.dravador.network.json.feed.content.data;

import com.dravador.network.json.money.MoneyAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderSummaryDataAdapter_Factory implements Factory<OrderSummaryDataAdapter> {
  private final Provider<MoneyAdapter> moneyAdapterProvider;

  public OrderSummaryDataAdapter_Factory(Provider<MoneyAdapter> moneyAdapterProvider) {
    this.moneyAdapterProvider = moneyAdapterProvider;
  }

  @Override
  public OrderSummaryDataAdapter get() {
    return newInstance(moneyAdapterProvider.get());
  }

  public static OrderSummaryDataAdapter_Factory create(Provider<MoneyAdapter> moneyAdapterProvider) {
    return new OrderSummaryDataAdapter_Factory(moneyAdapterProvider);
  }

  public static OrderSummaryDataAdapter newInstance(MoneyAdapter moneyAdapter) {
    return new OrderSummaryDataAdapter(moneyAdapter);
  }
}
