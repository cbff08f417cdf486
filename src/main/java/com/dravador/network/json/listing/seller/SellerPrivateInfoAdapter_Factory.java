/*
 * Supplies SellerPrivateInfoAdapter to Dagger from one MoneyAdapter dependency. On each call,
 * get() asks the stored provider for it and builds a new adapter through newInstance(), while
 * create() wraps the provider in a new factory.
 */
package com.dravador.network.json.listing.seller;

import com.dravador.network.json.money.MoneyAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SellerPrivateInfoAdapter_Factory implements Factory<SellerPrivateInfoAdapter> {
  private final Provider<MoneyAdapter> moneyAdapterProvider;

  public SellerPrivateInfoAdapter_Factory(Provider<MoneyAdapter> moneyAdapterProvider) {
    this.moneyAdapterProvider = moneyAdapterProvider;
  }

  @Override
  public SellerPrivateInfoAdapter get() {
    return newInstance(moneyAdapterProvider.get());
  }

  public static SellerPrivateInfoAdapter_Factory create(
      Provider<MoneyAdapter> moneyAdapterProvider) {
    return new SellerPrivateInfoAdapter_Factory(moneyAdapterProvider);
  }

  public static SellerPrivateInfoAdapter newInstance(MoneyAdapter moneyAdapter) {
    return new SellerPrivateInfoAdapter(moneyAdapter);
  }
}
