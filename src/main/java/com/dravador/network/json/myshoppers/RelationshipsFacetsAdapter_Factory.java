/*
 * Dagger factory for RelationshipsFacetsAdapter: get() builds a new one from the current values of
 * its providers on every call.
 */
package com.dravador.network.json.myshoppers;

import com.dravador.network.json.facets.FacetAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Neither the constructor nor this class resolves the provider early; only get() calls it.
 */
public final class RelationshipsFacetsAdapter_Factory implements Factory<RelationshipsFacetsAdapter> {
  /**
   * The factory holds the provider rather than a FacetAdapter, so each get() asks the provider
   * again and receives whatever instance it hands out at that moment.
   */
  private final Provider<FacetAdapter> facetAdapterProvider;

  public RelationshipsFacetsAdapter_Factory(Provider<FacetAdapter> facetAdapterProvider) {
    this.facetAdapterProvider = facetAdapterProvider;
  }

  @Override
  public RelationshipsFacetsAdapter get() {
    return newInstance(facetAdapterProvider.get());
  }

  public static RelationshipsFacetsAdapter_Factory create(Provider<FacetAdapter> facetAdapterProvider) {
    return new RelationshipsFacetsAdapter_Factory(facetAdapterProvider);
  }

  /**
   * Callers that already hold a FacetAdapter can build the adapter here with no provider, and
   * get() also goes through this method.
   */
  public static RelationshipsFacetsAdapter newInstance(FacetAdapter facetAdapter) {
    return new RelationshipsFacetsAdapter(facetAdapter);
  }
}
