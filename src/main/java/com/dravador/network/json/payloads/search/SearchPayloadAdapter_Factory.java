/*
 * Dagger factory for SearchPayloadAdapter: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.network.json.payloads.search;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchPayloadAdapter_Factory implements Factory<SearchPayloadAdapter> {
  /**
   * Providers are held, not values, so nothing is resolved until get() runs.
   */
  private final Provider<FiltersPayloadAdapter> filtersPayloadAdapterProvider;

  private final Provider<QueryAndFacetFiltersPayloadAdapter> queryAndFacetFiltersPayloadAdapterProvider;

  public SearchPayloadAdapter_Factory(Provider<FiltersPayloadAdapter> filtersPayloadAdapterProvider, Provider<QueryAndFacetFiltersPayloadAdapter> queryAndFacetFiltersPayloadAdapterProvider) {
    this.filtersPayloadAdapterProvider = filtersPayloadAdapterProvider;
    this.queryAndFacetFiltersPayloadAdapterProvider = queryAndFacetFiltersPayloadAdapterProvider;
  }

  @Override
  public SearchPayloadAdapter get() {
    // Each call reads both providers afresh and builds a new adapter, so whether the two nested
    // adapters are shared depends on the providers passed in.
    return newInstance(filtersPayloadAdapterProvider.get(), queryAndFacetFiltersPayloadAdapterProvider.get());
  }

  /**
   * Returns a new factory on each call, unlike the no-argument factories, which hand out one
   * shared instance.
   */
  public static SearchPayloadAdapter_Factory create(Provider<FiltersPayloadAdapter> filtersPayloadAdapterProvider, Provider<QueryAndFacetFiltersPayloadAdapter> queryAndFacetFiltersPayloadAdapterProvider) {
    return new SearchPayloadAdapter_Factory(filtersPayloadAdapterProvider, queryAndFacetFiltersPayloadAdapterProvider);
  }

  /**
   * Calls the constructor directly with values already in hand, bypassing the providers.
   */
  public static SearchPayloadAdapter newInstance(FiltersPayloadAdapter filtersPayloadAdapter, QueryAndFacetFiltersPayloadAdapter queryAndFacetFiltersPayloadAdapter) {
    return new SearchPayloadAdapter(filtersPayloadAdapter, queryAndFacetFiltersPayloadAdapter);
  }
}
