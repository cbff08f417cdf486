/*
 * Dagger factory for PriceSuggestionRangePayloadAdapter: get() builds a new one from the current
 * values of its providers on every call.
 */
package com.dravador.network.json.payloads.search;

import com.dravador.network.json.money.MoneyAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PriceSuggestionRangePayloadAdapter_Factory implements Factory<PriceSuggestionRangePayloadAdapter> {
  /**
   * Kept as a Provider so each get() asks for a MoneyAdapter again; no adapter is cached in this
   * factory.
   */
  private final Provider<MoneyAdapter> moneyAdapterProvider;

  public PriceSuggestionRangePayloadAdapter_Factory(Provider<MoneyAdapter> moneyAdapterProvider) {
    this.moneyAdapterProvider = moneyAdapterProvider;
  }

  @Override
  public PriceSuggestionRangePayloadAdapter get() {
    // Whatever the provider returns on this call is the only dependency of the new adapter, so its
    // lifetime follows the provider's.
    return newInstance(moneyAdapterProvider.get());
  }

  public static PriceSuggestionRangePayloadAdapter_Factory create(Provider<MoneyAdapter> moneyAdapterProvider) {
    // create stores the provider without calling it.
    return new PriceSuggestionRangePayloadAdapter_Factory(moneyAdapterProvider);
  }

  public static PriceSuggestionRangePayloadAdapter newInstance(MoneyAdapter moneyAdapter) {
    return new PriceSuggestionRangePayloadAdapter(moneyAdapter);
  }
}
