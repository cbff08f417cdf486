/*
 * Supplies PriceSuggestionResponseAdapter to Dagger from two dependencies, a ListingSummaryAdapter
 * and a PriceSuggestionMetaAdapter. get() resolves both from the stored providers and forwards
 * them to newInstance(), which passes them on in the same positional order. create() builds a new
 * factory from the two providers.
 */
package com.dravador.network.json.listing.price.suggester;

import com.dravador.network.json.listing.summary.ListingSummaryAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PriceSuggestionResponseAdapter_Factory implements Factory<PriceSuggestionResponseAdapter> {
  private final Provider<ListingSummaryAdapter> summaryAdapterProvider;

  private final Provider<PriceSuggestionMetaAdapter> metaAdapterProvider;

  public PriceSuggestionResponseAdapter_Factory(
      Provider<ListingSummaryAdapter> summaryAdapterProvider,
      Provider<PriceSuggestionMetaAdapter> metaAdapterProvider) {
    this.summaryAdapterProvider = summaryAdapterProvider;
    this.metaAdapterProvider = metaAdapterProvider;
  }

  @Override
  public PriceSuggestionResponseAdapter get() {
    // Java evaluates arguments left to right, so the summary provider runs before the meta
    // provider; if it throws, the meta provider is never called.
    return newInstance(summaryAdapterProvider.get(), metaAdapterProvider.get());
  }

  public static PriceSuggestionResponseAdapter_Factory create(
      Provider<ListingSummaryAdapter> summaryAdapterProvider,
      Provider<PriceSuggestionMetaAdapter> metaAdapterProvider) {
    return new PriceSuggestionResponseAdapter_Factory(summaryAdapterProvider, metaAdapterProvider);
  }

  public static PriceSuggestionResponseAdapter newInstance(ListingSummaryAdapter summaryAdapter,
      PriceSuggestionMetaAdapter metaAdapter) {
    return new PriceSuggestionResponseAdapter(summaryAdapter, metaAdapter);
  }
}
