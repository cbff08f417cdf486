/*
 * Dagger factory for AuctionAdapter: each get() asks the MoneyAdapter provider again and builds a
 * new adapter, while newInstance builds one straight from a MoneyAdapter the caller already holds.
 */
package com.dravador.network.json.livestream.auction.adapters;

import com.dravador.network.json.money.MoneyAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuctionAdapter_Factory implements Factory<AuctionAdapter> {
  private final Provider<MoneyAdapter> moneyAdapterProvider;

  public AuctionAdapter_Factory(Provider<MoneyAdapter> moneyAdapterProvider) {
    this.moneyAdapterProvider = moneyAdapterProvider;
  }

  @Override
  public AuctionAdapter get() {
    return newInstance(moneyAdapterProvider.get());
  }

  /**
   * Returns a new factory on every call; nothing is cached here.
   */
  public static AuctionAdapter_Factory create(Provider<MoneyAdapter> moneyAdapterProvider) {
    return new AuctionAdapter_Factory(moneyAdapterProvider);
  }

  public static AuctionAdapter newInstance(MoneyAdapter moneyAdapter) {
    return new AuctionAdapter(moneyAdapter);
  }
}
