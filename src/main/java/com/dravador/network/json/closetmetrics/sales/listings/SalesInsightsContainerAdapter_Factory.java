/*
 * Creates SalesInsightsContainerAdapter objects for Dagger by combining a SalesInsightsAdapter
 * provider with a MetaAdapter provider, and it resolves both on every get.
 */
package com.dravador.network.json.closetmetrics.sales.listings;

import com.dravador.network.json.facets.MetaAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SalesInsightsContainerAdapter_Factory implements Factory<SalesInsightsContainerAdapter> {
  private final Provider<SalesInsightsAdapter> salesInsightsAdapterProvider;

  private final Provider<MetaAdapter> metaAdapterProvider;

  public SalesInsightsContainerAdapter_Factory(
      Provider<SalesInsightsAdapter> salesInsightsAdapterProvider,
      Provider<MetaAdapter> metaAdapterProvider) {
    this.salesInsightsAdapterProvider = salesInsightsAdapterProvider;
    this.metaAdapterProvider = metaAdapterProvider;
  }

  @Override
  public SalesInsightsContainerAdapter get() {
    // The insights adapter is resolved before the meta adapter, and if either provider throws, no
    // container is built.
    return newInstance(salesInsightsAdapterProvider.get(), metaAdapterProvider.get());
  }

  /**
   * This is the static equivalent of the constructor, kept beside newInstance so callers can
   * choose between provider-based and direct construction.
   */
  public static SalesInsightsContainerAdapter_Factory create(
      Provider<SalesInsightsAdapter> salesInsightsAdapterProvider,
      Provider<MetaAdapter> metaAdapterProvider) {
    return new SalesInsightsContainerAdapter_Factory(salesInsightsAdapterProvider, metaAdapterProvider);
  }

  public static SalesInsightsContainerAdapter newInstance(
      SalesInsightsAdapter salesInsightsAdapter, MetaAdapter metaAdapter) {
    return new SalesInsightsContainerAdapter(salesInsightsAdapter, metaAdapter);
  }
}
