/*
 * Produces ShopperBundleInfoAdapter objects from three adapters drawn from other packages: money
 * values, user references and listing summaries. Each dependency is held as a provider, so nothing
 * is resolved when the factory is built. get() resolves all three at call time and hands them to
 * newInstance, which holds the only constructor call.
 */
package com.dravador.network.json.myshoppers;

import com.dravador.network.json.listing.summary.ListingSummaryAdapter;
import com.dravador.network.json.money.MoneyAdapter;
import com.dravador.network.json.user.UserReferenceAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopperBundleInfoAdapter_Factory implements Factory<ShopperBundleInfoAdapter> {
  private final Provider<MoneyAdapter> moneyAdapterProvider;

  private final Provider<UserReferenceAdapter> userReferenceAdapterProvider;

  private final Provider<ListingSummaryAdapter> listingSummaryAdapterProvider;

  /**
   * All three providers are stored unchecked; get() dereferences each one, so none may be null.
   */
  public ShopperBundleInfoAdapter_Factory(Provider<MoneyAdapter> moneyAdapterProvider,
      Provider<UserReferenceAdapter> userReferenceAdapterProvider,
      Provider<ListingSummaryAdapter> listingSummaryAdapterProvider) {
    this.moneyAdapterProvider = moneyAdapterProvider;
    this.userReferenceAdapterProvider = userReferenceAdapterProvider;
    this.listingSummaryAdapterProvider = listingSummaryAdapterProvider;
  }

  @Override
  public ShopperBundleInfoAdapter get() {
    // Resolved in constructor order: money first, then user reference, then listing summary.
    return newInstance(moneyAdapterProvider.get(), userReferenceAdapterProvider.get(), listingSummaryAdapterProvider.get());
  }

  public static ShopperBundleInfoAdapter_Factory create(Provider<MoneyAdapter> moneyAdapterProvider,
      Provider<UserReferenceAdapter> userReferenceAdapterProvider,
      Provider<ListingSummaryAdapter> listingSummaryAdapterProvider) {
    return new ShopperBundleInfoAdapter_Factory(moneyAdapterProvider, userReferenceAdapterProvider, listingSummaryAdapterProvider);
  }

  public static ShopperBundleInfoAdapter newInstance(MoneyAdapter moneyAdapter,
      UserReferenceAdapter userReferenceAdapter, ListingSummaryAdapter listingSummaryAdapter) {
    return new ShopperBundleInfoAdapter(moneyAdapter, userReferenceAdapter, listingSummaryAdapter);
  }
}
