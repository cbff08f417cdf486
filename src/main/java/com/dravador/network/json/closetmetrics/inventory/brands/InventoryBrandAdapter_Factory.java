/*
 * Supplies InventoryBrandAdapter instances to Dagger. The factory keeps one provider for each
 * constructor dependency, and get() pulls a MoneyAdapter and a ListingBrandAdapter from them and
 * passes both to newInstance. The public constructor and create() only store the providers, so no
 * dependency is resolved until get() runs.
 */
package com.dravador.network.json.closetmetrics.inventory.brands;

import com.dravador.network.json.listing.brand.ListingBrandAdapter;
import com.dravador.network.json.money.MoneyAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InventoryBrandAdapter_Factory implements Factory<InventoryBrandAdapter> {
  private final Provider<MoneyAdapter> moneyAdapterProvider;

  private final Provider<ListingBrandAdapter> listingBrandAdapterProvider;

  public InventoryBrandAdapter_Factory(Provider<MoneyAdapter> moneyAdapterProvider,
      Provider<ListingBrandAdapter> listingBrandAdapterProvider) {
    this.moneyAdapterProvider = moneyAdapterProvider;
    this.listingBrandAdapterProvider = listingBrandAdapterProvider;
  }

  @Override
  public InventoryBrandAdapter get() {
    // Java evaluates arguments left to right, so the money provider is asked before the brand
    // provider. A null provider stored at construction fails here with a NullPointerException, not
    // earlier.
    return newInstance(moneyAdapterProvider.get(), listingBrandAdapterProvider.get());
  }

  public static InventoryBrandAdapter_Factory create(Provider<MoneyAdapter> moneyAdapterProvider,
      Provider<ListingBrandAdapter> listingBrandAdapterProvider) {
    return new InventoryBrandAdapter_Factory(moneyAdapterProvider, listingBrandAdapterProvider);
  }

  public static InventoryBrandAdapter newInstance(MoneyAdapter moneyAdapter,
      ListingBrandAdapter listingBrandAdapter) {
    return new InventoryBrandAdapter(moneyAdapter, listingBrandAdapter);
  }
}
