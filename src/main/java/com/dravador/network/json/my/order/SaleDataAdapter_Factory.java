/*
 * Dagger factory for SaleDataAdapter: get() reads each provider and builds a new one from them.
 */
package com.dravador.network.json.my.order;

import com.dravador.network.json.my.order.SaleSummaryAdapter;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * get() builds a new SaleDataAdapter on every call. Any sharing comes from the component that
 * holds this factory.
 */
public final class SaleDataAdapter_Factory implements Factory<SaleDataAdapter> {
  /**
   * The single provider is only asked for an adapter when get() runs.
   */
  private final Provider<SaleSummaryAdapter> saleSummaryAdapterProvider;

  public SaleDataAdapter_Factory(Provider<SaleSummaryAdapter> saleSummaryAdapterProvider) {
    this.saleSummaryAdapterProvider = saleSummaryAdapterProvider;
  }

  @Override
  public SaleDataAdapter get() {
    // Each call asks the provider once.
    return newInstance(saleSummaryAdapterProvider.get());
  }

  public static SaleDataAdapter_Factory create(Provider<SaleSummaryAdapter> saleSummaryAdapterProvider) {
    // A new factory is built on every call.
    return new SaleDataAdapter_Factory(saleSummaryAdapterProvider);
  }

  /**
   * This uses an adapter the caller has already resolved and does not touch the provider.
   */
  public static SaleDataAdapter newInstance(SaleSummaryAdapter saleSummaryAdapter) {
    return new SaleDataAdapter(saleSummaryAdapter);
  }
}
