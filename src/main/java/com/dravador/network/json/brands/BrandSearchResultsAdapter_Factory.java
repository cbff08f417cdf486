/*
 * Dagger factory for BrandSearchResultsAdapter: get() reads each provider and builds a new one from them.
 */
package com.dravador.network.json.brands;

import com.dravador.network.json.brands.BrandSearchItemAdapter;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Holds the provider rather than an adapter, so each get() asks it afresh and builds a new
 * BrandSearchResultsAdapter; whether results share one BrandSearchItemAdapter depends on how that
 * provider is scoped.
 */
public final class BrandSearchResultsAdapter_Factory implements Factory<BrandSearchResultsAdapter> {
  private final Provider<BrandSearchItemAdapter> brandSearchItemAdapterProvider;

  public BrandSearchResultsAdapter_Factory(Provider<BrandSearchItemAdapter> brandSearchItemAdapterProvider) {
    this.brandSearchItemAdapterProvider = brandSearchItemAdapterProvider;
  }

  @Override
  public BrandSearchResultsAdapter get() {
    return newInstance(brandSearchItemAdapterProvider.get());
  }

  public static BrandSearchResultsAdapter_Factory create(Provider<BrandSearchItemAdapter> brandSearchItemAdapterProvider) {
    return new BrandSearchResultsAdapter_Factory(brandSearchItemAdapterProvider);
  }

  /**
   * Skips providers entirely, for callers that already hold a BrandSearchItemAdapter; create, by
   * contrast, returns a new factory on each call.
   */
  public static BrandSearchResultsAdapter newInstance(BrandSearchItemAdapter brandSearchItemAdapter) {
    return new BrandSearchResultsAdapter(brandSearchItemAdapter);
  }
}
