/*
 * Dagger factory for FiltersPayloadAdapter: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.network.json.payloads.search;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FiltersPayloadAdapter_Factory implements Factory<FiltersPayloadAdapter> {
  /**
   * The provider is stored unresolved, and get() asks it once per call, so each
   * FiltersPayloadAdapter receives whatever instance the provider returns at that moment.
   */
  private final Provider<PriceSuggestionRangePayloadAdapter> priceSuggestionRangePayloadAdapterProvider;

  private final Provider<SizeFilterPayloadAdapter> sizeFilterPayloadAdapterProvider;

  /**
   * Neither provider is called here, so building the factory does not build either adapter.
   */
  public FiltersPayloadAdapter_Factory(Provider<PriceSuggestionRangePayloadAdapter> priceSuggestionRangePayloadAdapterProvider, Provider<SizeFilterPayloadAdapter> sizeFilterPayloadAdapterProvider) {
    this.priceSuggestionRangePayloadAdapterProvider = priceSuggestionRangePayloadAdapterProvider;
    this.sizeFilterPayloadAdapterProvider = sizeFilterPayloadAdapterProvider;
  }

  @Override
  public FiltersPayloadAdapter get() {
    // The price range adapter comes first and the size adapter second, the same order that
    // newInstance and the FiltersPayloadAdapter constructor take them in.
    return newInstance(priceSuggestionRangePayloadAdapterProvider.get(), sizeFilterPayloadAdapterProvider.get());
  }

  public static FiltersPayloadAdapter_Factory create(Provider<PriceSuggestionRangePayloadAdapter> priceSuggestionRangePayloadAdapterProvider, Provider<SizeFilterPayloadAdapter> sizeFilterPayloadAdapterProvider) {
    return new FiltersPayloadAdapter_Factory(priceSuggestionRangePayloadAdapterProvider, sizeFilterPayloadAdapterProvider);
  }

  /**
   * Callers holding both adapters can build a FiltersPayloadAdapter here with no providers, and
   * get() reaches the constructor only through this method, so construction has a single path.
   */
  public static FiltersPayloadAdapter newInstance(PriceSuggestionRangePayloadAdapter priceSuggestionRangePayloadAdapter, SizeFilterPayloadAdapter sizeFilterPayloadAdapter) {
    return new FiltersPayloadAdapter(priceSuggestionRangePayloadAdapter, sizeFilterPayloadAdapter);
  }
}
