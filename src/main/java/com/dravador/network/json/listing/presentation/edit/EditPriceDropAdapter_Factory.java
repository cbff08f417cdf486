/*
 * Supplies EditPriceDropAdapter to Dagger by resolving a MoneyAdapter from the stored provider on
 * each get() and handing it to newInstance(). create() is the static way to build the factory from
 * that provider.
 */
package com.dravador.network.json.listing.presentation.edit;

import com.dravador.network.json.money.MoneyAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditPriceDropAdapter_Factory implements Factory<EditPriceDropAdapter> {
  private final Provider<MoneyAdapter> moneyAdapterProvider;

  public EditPriceDropAdapter_Factory(Provider<MoneyAdapter> moneyAdapterProvider) {
    this.moneyAdapterProvider = moneyAdapterProvider;
  }

  @Override
  public EditPriceDropAdapter get() {
    // Every call builds a fresh adapter; whether the MoneyAdapter is shared depends on the
    // provider, not on this class.
    return newInstance(moneyAdapterProvider.get());
  }

  public static EditPriceDropAdapter_Factory create(Provider<MoneyAdapter> moneyAdapterProvider) {
    return new EditPriceDropAdapter_Factory(moneyAdapterProvider);
  }

  public static EditPriceDropAdapter newInstance(MoneyAdapter moneyAdapter) {
    return new EditPriceDropAdapter(moneyAdapter);
  }
}
