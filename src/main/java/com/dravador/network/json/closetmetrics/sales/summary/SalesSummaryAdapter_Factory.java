/*
 * Provides SalesSummaryAdapter instances to Dagger by resolving its only dependency, a
 * MoneyAdapter, from a stored provider on every get.
 */
package com.dravador.network.json.closetmetrics.sales.summary;

import com.dravador.network.json.money.MoneyAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SalesSummaryAdapter_Factory implements Factory<SalesSummaryAdapter> {
  private final Provider<MoneyAdapter> moneyAdapterProvider;

  public SalesSummaryAdapter_Factory(Provider<MoneyAdapter> moneyAdapterProvider) {
    this.moneyAdapterProvider = moneyAdapterProvider;
  }

  @Override
  public SalesSummaryAdapter get() {
    // Routing through newInstance means provider-based and direct construction share one
    // constructor call.
    return newInstance(moneyAdapterProvider.get());
  }

  /**
   * Each call returns a new factory, with no shared singleton, because every factory must hold the
   * provider it was given.
   */
  public static SalesSummaryAdapter_Factory create(Provider<MoneyAdapter> moneyAdapterProvider) {
    return new SalesSummaryAdapter_Factory(moneyAdapterProvider);
  }

  public static SalesSummaryAdapter newInstance(MoneyAdapter moneyAdapter) {
    return new SalesSummaryAdapter(moneyAdapter);
  }
}
