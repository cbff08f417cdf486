/*
 * Provides ListingDetailsMetaAdapter, whose one dependency is a MoneyAdapter.
 * DraftDetailsAdapter_Factory also requests the MoneyAdapter type, but whether both receive one
 * shared object depends on the providers passed in, not on this class.
 */
package com.dravador.network.json.listing.meta;

import com.dravador.network.json.money.MoneyAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListingDetailsMetaAdapter_Factory implements Factory<ListingDetailsMetaAdapter> {
  private final Provider<MoneyAdapter> moneyAdapterProvider;

  public ListingDetailsMetaAdapter_Factory(Provider<MoneyAdapter> moneyAdapterProvider) {
    this.moneyAdapterProvider = moneyAdapterProvider;
  }

  @Override
  public ListingDetailsMetaAdapter get() {
    return newInstance(moneyAdapterProvider.get());
  }

  public static ListingDetailsMetaAdapter_Factory create(
      Provider<MoneyAdapter> moneyAdapterProvider) {
    return new ListingDetailsMetaAdapter_Factory(moneyAdapterProvider);
  }

  public static ListingDetailsMetaAdapter newInstance(MoneyAdapter moneyAdapter) {
    return new ListingDetailsMetaAdapter(moneyAdapter);
  }
}
