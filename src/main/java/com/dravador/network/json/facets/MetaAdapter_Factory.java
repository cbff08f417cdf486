/*
 * Builds MetaAdapter objects around a FacetsAdapter drawn from a provider on each get(). Combined
 * with the two facets factories, the nesting runs MetaAdapter over FacetsAdapter over
 * FacetAdapter.
 */
package com.dravador.network.json.facets;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MetaAdapter_Factory implements Factory<MetaAdapter> {
  private final Provider<FacetsAdapter> facetsAdapterProvider;

  public MetaAdapter_Factory(Provider<FacetsAdapter> facetsAdapterProvider) {
    this.facetsAdapterProvider = facetsAdapterProvider;
  }

  @Override
  public MetaAdapter get() {
    // Each call makes a new MetaAdapter and a fresh provider lookup.
    return newInstance(facetsAdapterProvider.get());
  }

  public static MetaAdapter_Factory create(Provider<FacetsAdapter> facetsAdapterProvider) {
    return new MetaAdapter_Factory(facetsAdapterProvider);
  }

  public static MetaAdapter newInstance(FacetsAdapter facetsAdapter) {
    return new MetaAdapter(facetsAdapter);
  }
}
