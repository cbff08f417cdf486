/*
 * Dagger factory for MeasurementChartJsonAdapter: get() builds a new one from its no-argument
 * constructor on every call.
 */
package com.dravador.local.data.store.catalog.adapter;

import dagger.internal.Factory;

public final class MeasurementChartJsonAdapter_Factory implements Factory<MeasurementChartJsonAdapter> {
  @Override
  public MeasurementChartJsonAdapter get() {
    return newInstance();
  }

  public static MeasurementChartJsonAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MeasurementChartJsonAdapter newInstance() {
    return new MeasurementChartJsonAdapter();
  }

  private static final class InstanceHolder {
    private static final MeasurementChartJsonAdapter_Factory INSTANCE = new MeasurementChartJsonAdapter_Factory();
  }
}
