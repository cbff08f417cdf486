/*
 * Supplies InventoryStatsAdapter instances to Dagger. Like the summary adapter factory, it needs
 * only a MoneyAdapter, which it fetches from the stored provider inside get().
 */
package com.dravador.network.json.closetmetrics.inventory.summary.stats;

import com.dravador.network.json.money.MoneyAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InventoryStatsAdapter_Factory implements Factory<InventoryStatsAdapter> {
  private final Provider<MoneyAdapter> moneyAdapterProvider;

  public InventoryStatsAdapter_Factory(Provider<MoneyAdapter> moneyAdapterProvider) {
    this.moneyAdapterProvider = moneyAdapterProvider;
  }

  @Override
  public InventoryStatsAdapter get() {
    return newInstance(moneyAdapterProvider.get());
  }

  public static InventoryStatsAdapter_Factory create(
      Provider<MoneyAdapter> moneyAdapterProvider) {
    return new InventoryStatsAdapter_Factory(moneyAdapterProvider);
  }

  public static InventoryStatsAdapter newInstance(MoneyAdapter moneyAdapter) {
    // Does no checks of its own and passes the given MoneyAdapter, null included, straight to the
    // constructor.
    return new InventoryStatsAdapter(moneyAdapter);
  }
}
