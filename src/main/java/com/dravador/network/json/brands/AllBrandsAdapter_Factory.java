/*
 * Dagger factory for AllBrandsAdapter: get() reads each provider and builds a new one from them.
 */
package com.dravador.network.json.brands;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AllBrandsAdapter_Factory implements Factory<AllBrandsAdapter> {
  /**
   * The BrandAdapter comes from this provider on each get(), not when the factory is made.
   */
  private final Provider<BrandAdapter> brandAdapterProvider;

  public AllBrandsAdapter_Factory(Provider<BrandAdapter> brandAdapterProvider) {
    this.brandAdapterProvider = brandAdapterProvider;
  }

  @Override
  public AllBrandsAdapter get() {
    // Every call builds a new AllBrandsAdapter, so reuse is up to the code holding the factory.
    return newInstance(brandAdapterProvider.get());
  }

  /**
   * create() stores the provider without calling it.
   */
  public static AllBrandsAdapter_Factory create(Provider<BrandAdapter> brandAdapterProvider) {
    return new AllBrandsAdapter_Factory(brandAdapterProvider);
  }

  /**
   * newInstance lets a caller pass a BrandAdapter it already has, straight to the constructor.
   */
  public static AllBrandsAdapter newInstance(BrandAdapter brandAdapter) {
    return new AllBrandsAdapter(brandAdapter);
  }
}
