/*
 * Dagger factory for DomainAdapter: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.local.data.store.adapters;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies DomainAdapter instances, each built on a price-range, country-of-origin and money
 * adapter taken from providers.
 */
public final class DomainAdapter_Factory implements Factory<DomainAdapter> {
  private final Provider<PriceRangeAdapter> priceRangeAdapterProvider;

  private final Provider<CountryOfOriginAdapter> countryOfOriginAdapterProvider;

  private final Provider<MoneyAdapter> moneyAdapterProvider;

  /**
   * Keeps the providers uncalled, so nothing is fetched until get().
   */
  public DomainAdapter_Factory(Provider<PriceRangeAdapter> priceRangeAdapterProvider, Provider<CountryOfOriginAdapter> countryOfOriginAdapterProvider, Provider<MoneyAdapter> moneyAdapterProvider) {
    this.priceRangeAdapterProvider = priceRangeAdapterProvider;
    this.countryOfOriginAdapterProvider = countryOfOriginAdapterProvider;
    this.moneyAdapterProvider = moneyAdapterProvider;
  }

  @Override
  public DomainAdapter get() {
    // Each get() asks every provider again, so whether two DomainAdapters share a MoneyAdapter
    // depends on how that provider is scoped, not on this factory.
    return newInstance(priceRangeAdapterProvider.get(), countryOfOriginAdapterProvider.get(), moneyAdapterProvider.get());
  }

  public static DomainAdapter_Factory create(Provider<PriceRangeAdapter> priceRangeAdapterProvider, Provider<CountryOfOriginAdapter> countryOfOriginAdapterProvider, Provider<MoneyAdapter> moneyAdapterProvider) {
    return new DomainAdapter_Factory(priceRangeAdapterProvider, countryOfOriginAdapterProvider, moneyAdapterProvider);
  }

  /**
   * Builds from instances already in hand. The argument order must match the DomainAdapter
   * constructor.
   */
  public static DomainAdapter newInstance(PriceRangeAdapter priceRangeAdapter, CountryOfOriginAdapter countryOfOriginAdapter, MoneyAdapter moneyAdapter) {
    return new DomainAdapter(priceRangeAdapter, countryOfOriginAdapter, moneyAdapter);
  }
}
