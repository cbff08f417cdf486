/*
 * Dagger factory for ShippingAmountAdapter: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.network.json.v2.checkout;

import com.dravador.network.json.money.MoneyAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShippingAmountAdapter_Factory implements Factory<ShippingAmountAdapter> {
  private final Provider<MoneyAdapter> moneyAdapterProvider;

  public ShippingAmountAdapter_Factory(Provider<MoneyAdapter> moneyAdapterProvider) {
    this.moneyAdapterProvider = moneyAdapterProvider;
  }

  @Override
  public ShippingAmountAdapter get() {
    return newInstance(moneyAdapterProvider.get());
  }

  public static ShippingAmountAdapter_Factory create(Provider<MoneyAdapter> moneyAdapterProvider) {
    return new ShippingAmountAdapter_Factory(moneyAdapterProvider);
  }

  public static ShippingAmountAdapter newInstance(MoneyAdapter moneyAdapter) {
    return new ShippingAmountAdapter(moneyAdapter);
  }
}
