/*
 * Supplies PriceSuggestionRangeAdapter to Dagger from a single MoneyAdapter dependency. get()
 * resolves the money adapter anew and builds a new range adapter each time. create() builds the
 * factory from the provider, and newInstance() skips providers altogether.
 */
package com.dravador.network.json.listing.price.suggester;

import com.dravador.network.json.money.MoneyAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PriceSuggestionRangeAdapter_Factory implements Factory<PriceSuggestionRangeAdapter> {
  private final Provider<MoneyAdapter> moneyAdapterProvider;

  public PriceSuggestionRangeAdapter_Factory(Provider<MoneyAdapter> moneyAdapterProvider) {
    this.moneyAdapterProvider = moneyAdapterProvider;
  }

  @Override
  public PriceSuggestionRangeAdapter get() {
    return newInstance(moneyAdapterProvider.get());
  }

  public static PriceSuggestionRangeAdapter_Factory create(
      Provider<MoneyAdapter> moneyAdapterProvider) {
    return new PriceSuggestionRangeAdapter_Factory(moneyAdapterProvider);
  }

  public static PriceSuggestionRangeAdapter newInstance(MoneyAdapter moneyAdapter) {
    return new PriceSuggestionRangeAdapter(moneyAdapter);
  }
}
