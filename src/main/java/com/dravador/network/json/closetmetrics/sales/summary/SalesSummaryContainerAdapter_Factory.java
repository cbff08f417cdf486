/*
 * Creates SalesSummaryContainerAdapter objects for Dagger by wrapping one SalesSummaryAdapter
 * provider that is resolved anew on each get call.
 */
package com.dravador.network.json.closetmetrics.sales.summary;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SalesSummaryContainerAdapter_Factory implements Factory<SalesSummaryContainerAdapter> {
  /**
   * This is set once in the constructor and never reassigned, and it is the factory's only state.
   */
  private final Provider<SalesSummaryAdapter> salesSummaryAdapterProvider;

  public SalesSummaryContainerAdapter_Factory(
      Provider<SalesSummaryAdapter> salesSummaryAdapterProvider) {
    this.salesSummaryAdapterProvider = salesSummaryAdapterProvider;
  }

  @Override
  public SalesSummaryContainerAdapter get() {
    return newInstance(salesSummaryAdapterProvider.get());
  }

  public static SalesSummaryContainerAdapter_Factory create(
      Provider<SalesSummaryAdapter> salesSummaryAdapterProvider) {
    return new SalesSummaryContainerAdapter_Factory(salesSummaryAdapterProvider);
  }

  /**
   * Lets callers that already hold a SalesSummaryAdapter build the container without a provider.
   */
  public static SalesSummaryContainerAdapter newInstance(
      SalesSummaryAdapter salesSummaryAdapter) {
    return new SalesSummaryContainerAdapter(salesSummaryAdapter);
  }
}
