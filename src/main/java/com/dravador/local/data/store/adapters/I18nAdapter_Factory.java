/*
 * Dagger factory for I18nAdapter: get() builds a new one from the current values of its providers
 * on every call.
 */
package com.dravador.local.data.store.adapters;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class I18nAdapter_Factory implements Factory<I18nAdapter> {
  private final Provider<CountryAdapter> countryAdapterProvider;

  private final Provider<I18nCurrencyAdapter> currencyAdapterProvider;

  private final Provider<I18nMetaAdapter> metaAdapterProvider;

  /**
   * Stores the three providers without calling them.
   */
  public I18nAdapter_Factory(Provider<CountryAdapter> countryAdapterProvider, Provider<I18nCurrencyAdapter> currencyAdapterProvider, Provider<I18nMetaAdapter> metaAdapterProvider) {
    this.countryAdapterProvider = countryAdapterProvider;
    this.currencyAdapterProvider = currencyAdapterProvider;
    this.metaAdapterProvider = metaAdapterProvider;
  }

  @Override
  public I18nAdapter get() {
    // Calls the country, currency and meta providers in that order, each once per get(), matching
    // the order of the I18nAdapter constructor's parameters.
    return newInstance(countryAdapterProvider.get(), currencyAdapterProvider.get(), metaAdapterProvider.get());
  }

  public static I18nAdapter_Factory create(Provider<CountryAdapter> countryAdapterProvider, Provider<I18nCurrencyAdapter> currencyAdapterProvider, Provider<I18nMetaAdapter> metaAdapterProvider) {
    return new I18nAdapter_Factory(countryAdapterProvider, currencyAdapterProvider, metaAdapterProvider);
  }

  /**
   * Builds directly from three ready adapters, bypassing the providers.
   */
  public static I18nAdapter newInstance(CountryAdapter countryAdapter, I18nCurrencyAdapter currencyAdapter, I18nMetaAdapter metaAdapter) {
    return new I18nAdapter(countryAdapter, currencyAdapter, metaAdapter);
  }
}
