/*
 * Wires a MoneyAdapter into each new SellerShippingDiscountAdapter: create() wraps a provider, and
 * get() pulls a MoneyAdapter from it and passes it to newInstance(), which callers that already
 * hold a MoneyAdapter can use directly.
 */
package com.dravador.network.json.discount.seller;

import com.dravador.network.json.money.MoneyAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SellerShippingDiscountAdapter_Factory implements Factory<SellerShippingDiscountAdapter> {
  private final Provider<MoneyAdapter> moneyAdapterProvider;

  public SellerShippingDiscountAdapter_Factory(Provider<MoneyAdapter> moneyAdapterProvider) {
    this.moneyAdapterProvider = moneyAdapterProvider;
  }

  @Override
  public SellerShippingDiscountAdapter get() {
    // The provider is queried per call, so no MoneyAdapter is cached in this factory.
    return newInstance(moneyAdapterProvider.get());
  }

  public static SellerShippingDiscountAdapter_Factory create(
      Provider<MoneyAdapter> moneyAdapterProvider) {
    return new SellerShippingDiscountAdapter_Factory(moneyAdapterProvider);
  }

  public static SellerShippingDiscountAdapter newInstance(MoneyAdapter moneyAdapter) {
    return new SellerShippingDiscountAdapter(moneyAdapter);
  }
}
