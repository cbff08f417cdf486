/*
 * Dagger factory for PopularBrandsResultAdapter: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.network.json.brands;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds the provider rather than an adapter, so each get() asks it afresh and builds a new
 * PopularBrandsResultAdapter; sharing one PopularBrandSuggestionAdapter depends on how that
 * provider is scoped.
 */
public final class PopularBrandsResultAdapter_Factory implements Factory<PopularBrandsResultAdapter> {
  private final Provider<PopularBrandSuggestionAdapter> popularBrandSuggestionAdapterProvider;

  public PopularBrandsResultAdapter_Factory(Provider<PopularBrandSuggestionAdapter> popularBrandSuggestionAdapterProvider) {
    this.popularBrandSuggestionAdapterProvider = popularBrandSuggestionAdapterProvider;
  }

  @Override
  public PopularBrandsResultAdapter get() {
    return newInstance(popularBrandSuggestionAdapterProvider.get());
  }

  /**
   * Unlike the no-argument factories in this package, which return one shared InstanceHolder
   * factory, this returns a new factory on each call.
   */
  public static PopularBrandsResultAdapter_Factory create(Provider<PopularBrandSuggestionAdapter> popularBrandSuggestionAdapterProvider) {
    return new PopularBrandsResultAdapter_Factory(popularBrandSuggestionAdapterProvider);
  }

  /**
   * Bypasses providers, for callers that already hold a PopularBrandSuggestionAdapter.
   */
  public static PopularBrandsResultAdapter newInstance(PopularBrandSuggestionAdapter popularBrandSuggestionAdapter) {
    return new PopularBrandsResultAdapter(popularBrandSuggestionAdapter);
  }
}
