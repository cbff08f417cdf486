/*
 * Supplies InventorySummaryAdapter instances to Dagger. Each time get() runs, it resolves the
 * single MoneyAdapter dependency from a stored provider and passes it to newInstance.
 */
package com.dravador.network.json.closetmetrics.inventory.summary;

import com.dravador.network.json.money.MoneyAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InventorySummaryAdapter_Factory implements Factory<InventorySummaryAdapter> {
  private final Provider<MoneyAdapter> moneyAdapterProvider;

  public InventorySummaryAdapter_Factory(Provider<MoneyAdapter> moneyAdapterProvider) {
    this.moneyAdapterProvider = moneyAdapterProvider;
  }

  @Override
  public InventorySummaryAdapter get() {
    return newInstance(moneyAdapterProvider.get());
  }

  public static InventorySummaryAdapter_Factory create(
      Provider<MoneyAdapter> moneyAdapterProvider) {
    // Each create() call returns a separate factory, and nothing in the factory caches the adapter
    // it builds.
    return new InventorySummaryAdapter_Factory(moneyAdapterProvider);
  }

  public static InventorySummaryAdapter newInstance(MoneyAdapter moneyAdapter) {
    return new InventorySummaryAdapter(moneyAdapter);
  }
}
