/*
 * Builds FacetsAdapter objects, each wrapping a FacetAdapter fetched from the stored provider at
 * get() time; newInstance() skips the provider when a FacetAdapter is already at hand.
 */
package com.dravador.network.json.facets;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacetsAdapter_Factory implements Factory<FacetsAdapter> {
  private final Provider<FacetAdapter> facetAdapterProvider;

  public FacetsAdapter_Factory(Provider<FacetAdapter> facetAdapterProvider) {
    this.facetAdapterProvider = facetAdapterProvider;
  }

  @Override
  public FacetsAdapter get() {
    // The provider is resolved on each call, and a fresh FacetsAdapter is returned each time.
    return newInstance(facetAdapterProvider.get());
  }

  public static FacetsAdapter_Factory create(Provider<FacetAdapter> facetAdapterProvider) {
    return new FacetsAdapter_Factory(facetAdapterProvider);
  }

  public static FacetsAdapter newInstance(FacetAdapter facetAdapter) {
    return new FacetsAdapter(facetAdapter);
  }
}
