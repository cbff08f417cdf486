/*
 * Dagger factory for FacetsPayloadAdapter: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.network.json.payloads.facets;

import com.dravador.network.json.payloads.search.FiltersPayloadAdapter;
import com.dravador.network.json.payloads.search.QueryAndFacetFiltersPayloadAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacetsPayloadAdapter_Factory implements Factory<FacetsPayloadAdapter> {
  /**
   * The constructor only stores this provider and never calls it, so the FiltersPayloadAdapter is
   * first asked for inside get().
   */
  private final Provider<FiltersPayloadAdapter> filtersPayloadAdapterProvider;

  /**
   * This provider is resolved on every get() call, right after the filters provider.
   */
  private final Provider<QueryAndFacetFiltersPayloadAdapter> queryAndFacetFiltersPayloadAdapterProvider;

  public FacetsPayloadAdapter_Factory(Provider<FiltersPayloadAdapter> filtersPayloadAdapterProvider, Provider<QueryAndFacetFiltersPayloadAdapter> queryAndFacetFiltersPayloadAdapterProvider) {
    this.filtersPayloadAdapterProvider = filtersPayloadAdapterProvider;
    this.queryAndFacetFiltersPayloadAdapterProvider = queryAndFacetFiltersPayloadAdapterProvider;
  }

  @Override
  public FacetsPayloadAdapter get() {
    // The filters provider is resolved first and the query provider second, the same order in
    // which newInstance and the FacetsPayloadAdapter constructor take them.
    return newInstance(filtersPayloadAdapterProvider.get(), queryAndFacetFiltersPayloadAdapterProvider.get());
  }

  /**
   * This static method is equivalent to calling the constructor with the same two providers.
   */
  public static FacetsPayloadAdapter_Factory create(Provider<FiltersPayloadAdapter> filtersPayloadAdapterProvider, Provider<QueryAndFacetFiltersPayloadAdapter> queryAndFacetFiltersPayloadAdapterProvider) {
    return new FacetsPayloadAdapter_Factory(filtersPayloadAdapterProvider, queryAndFacetFiltersPayloadAdapterProvider);
  }

  /**
   * Callers that already hold both adapters can build a FacetsPayloadAdapter here without any
   * provider, and get() delegates to this method after resolving them.
   */
  public static FacetsPayloadAdapter newInstance(FiltersPayloadAdapter filtersPayloadAdapter, QueryAndFacetFiltersPayloadAdapter queryAndFacetFiltersPayloadAdapter) {
    return new FacetsPayloadAdapter(filtersPayloadAdapter, queryAndFacetFiltersPayloadAdapter);
  }
}
