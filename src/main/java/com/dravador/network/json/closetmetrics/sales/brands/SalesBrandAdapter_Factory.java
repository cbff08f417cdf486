/*
 * Builds SalesBrandAdapter instances for Dagger's Factory interface by holding one Provider per
 * constructor dependency and asking each for a value on every get call.
 */
package com.dravador.network.json.closetmetrics.sales.brands;

import com.dravador.network.json.listing.brand.ListingBrandAdapter;
import com.dravador.network.json.money.MoneyAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SalesBrandAdapter_Factory implements Factory<SalesBrandAdapter> {
  private final Provider<MoneyAdapter> moneyAdapterProvider;

  private final Provider<ListingBrandAdapter> listingBrandAdapterProvider;

  public SalesBrandAdapter_Factory(Provider<MoneyAdapter> moneyAdapterProvider,
      Provider<ListingBrandAdapter> listingBrandAdapterProvider) {
    this.moneyAdapterProvider = moneyAdapterProvider;
    this.listingBrandAdapterProvider = listingBrandAdapterProvider;
  }

  @Override
  public SalesBrandAdapter get() {
    // Providers are queried in constructor order, money first and then brand, so any scoping or
    // caching of those dependencies is decided by the Provider bindings, not by this factory.
    return newInstance(moneyAdapterProvider.get(), listingBrandAdapterProvider.get());
  }

  public static SalesBrandAdapter_Factory create(Provider<MoneyAdapter> moneyAdapterProvider,
      Provider<ListingBrandAdapter> listingBrandAdapterProvider) {
    return new SalesBrandAdapter_Factory(moneyAdapterProvider, listingBrandAdapterProvider);
  }

  /**
   * This static route skips the providers, so callers that already hold both adapters can build
   * one directly.
   */
  public static SalesBrandAdapter newInstance(MoneyAdapter moneyAdapter,
      ListingBrandAdapter brandAdapter) {
    return new SalesBrandAdapter(moneyAdapter, brandAdapter);
  }
}
