/*
 * Builds SalesOrdersContainerAdapter objects for Dagger by resolving a SalesOrdersAdapter provider
 * on each get and passing the result to the container's constructor.
 */
package com.dravador.network.json.closetmetrics.sales.orders;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SalesOrdersContainerAdapter_Factory implements Factory<SalesOrdersContainerAdapter> {
  private final Provider<SalesOrdersAdapter> salesOrdersAdapterProvider;

  public SalesOrdersContainerAdapter_Factory(
      Provider<SalesOrdersAdapter> salesOrdersAdapterProvider) {
    this.salesOrdersAdapterProvider = salesOrdersAdapterProvider;
  }

  @Override
  public SalesOrdersContainerAdapter get() {
    // Nothing is cached here, so two get calls yield two containers, and they share an inner
    // adapter only if the provider returns the same one.
    return newInstance(salesOrdersAdapterProvider.get());
  }

  public static SalesOrdersContainerAdapter_Factory create(
      Provider<SalesOrdersAdapter> salesOrdersAdapterProvider) {
    return new SalesOrdersContainerAdapter_Factory(salesOrdersAdapterProvider);
  }

  public static SalesOrdersContainerAdapter newInstance(SalesOrdersAdapter salesOrdersAdapter) {
    return new SalesOrdersContainerAdapter(salesOrdersAdapter);
  }
}
