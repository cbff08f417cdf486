/*
 * Produces SalesBrandsContainerAdapter objects through Dagger's Factory contract by wrapping a
 * single SalesBrandAdapter provider.
 */
package com.dravador.network.json.closetmetrics.sales.brands;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SalesBrandsContainerAdapter_Factory implements Factory<SalesBrandsContainerAdapter> {
  private final Provider<SalesBrandAdapter> salesBrandAdapterProvider;

  public SalesBrandsContainerAdapter_Factory(Provider<SalesBrandAdapter> salesBrandAdapterProvider) {
    this.salesBrandAdapterProvider = salesBrandAdapterProvider;
  }

  @Override
  public SalesBrandsContainerAdapter get() {
    // Each get asks the provider again, so whether containers share one SalesBrandAdapter depends
    // on how that provider was bound.
    return newInstance(salesBrandAdapterProvider.get());
  }

  /**
   * This only wraps the public constructor, so the two routes behave the same.
   */
  public static SalesBrandsContainerAdapter_Factory create(
      Provider<SalesBrandAdapter> salesBrandAdapterProvider) {
    return new SalesBrandsContainerAdapter_Factory(salesBrandAdapterProvider);
  }

  public static SalesBrandsContainerAdapter newInstance(SalesBrandAdapter salesBrandAdapter) {
    return new SalesBrandsContainerAdapter(salesBrandAdapter);
  }
}
