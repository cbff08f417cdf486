/*
 * Dagger factory for SizeSetJsonAdapter: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.local.data.store.catalog.adapter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces SizeSetJsonAdapter from providers of SizesAndSystemJsonAdapter and
 * MeasurementChartJsonAdapter. Each get() resolves both and builds a new adapter.
 */
public final class SizeSetJsonAdapter_Factory implements Factory<SizeSetJsonAdapter> {
  private final Provider<SizesAndSystemJsonAdapter> sizesAndSystemJsonAdapterProvider;

  private final Provider<MeasurementChartJsonAdapter> measurementChartJsonAdapterProvider;

  /**
   * Both providers are only stored here and nothing is resolved until get(), so the factory can be
   * built before its dependencies exist.
   */
  public SizeSetJsonAdapter_Factory(Provider<SizesAndSystemJsonAdapter> sizesAndSystemJsonAdapterProvider, Provider<MeasurementChartJsonAdapter> measurementChartJsonAdapterProvider) {
    this.sizesAndSystemJsonAdapterProvider = sizesAndSystemJsonAdapterProvider;
    this.measurementChartJsonAdapterProvider = measurementChartJsonAdapterProvider;
  }

  @Override
  public SizeSetJsonAdapter get() {
    // The sizes-and-system provider is called first, then the measurement-chart provider. A throw
    // from either leaves no adapter built.
    return newInstance(sizesAndSystemJsonAdapterProvider.get(), measurementChartJsonAdapterProvider.get());
  }

  /**
   * Each call returns a separate factory holding the given providers.
   */
  public static SizeSetJsonAdapter_Factory create(Provider<SizesAndSystemJsonAdapter> sizesAndSystemJsonAdapterProvider, Provider<MeasurementChartJsonAdapter> measurementChartJsonAdapterProvider) {
    return new SizeSetJsonAdapter_Factory(sizesAndSystemJsonAdapterProvider, measurementChartJsonAdapterProvider);
  }

  public static SizeSetJsonAdapter newInstance(SizesAndSystemJsonAdapter sizesAndSystemJsonAdapter, MeasurementChartJsonAdapter measurementChartJsonAdapter) {
    return new SizeSetJsonAdapter(sizesAndSystemJsonAdapter, measurementChartJsonAdapter);
  }
}
