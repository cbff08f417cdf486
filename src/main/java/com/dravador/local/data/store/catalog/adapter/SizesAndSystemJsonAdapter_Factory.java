/*
 * Dagger factory for SizesAndSystemJsonAdapter: get() builds a new one from the current values of
 * its providers on every call.
 */
package com.dravador.local.data.store.catalog.adapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SizesAndSystemJsonAdapter_Factory implements Factory<SizesAndSystemJsonAdapter> {
  private final Provider<SizeJsonAdapter> sizeJsonAdapterProvider;

  public SizesAndSystemJsonAdapter_Factory(Provider<SizeJsonAdapter> sizeJsonAdapterProvider) {
    this.sizeJsonAdapterProvider = sizeJsonAdapterProvider;
  }

  @Override
  public SizesAndSystemJsonAdapter get() {
    return newInstance(sizeJsonAdapterProvider.get());
  }

  public static SizesAndSystemJsonAdapter_Factory create(Provider<SizeJsonAdapter> sizeJsonAdapterProvider) {
    return new SizesAndSystemJsonAdapter_Factory(sizeJsonAdapterProvider);
  }

  public static SizesAndSystemJsonAdapter newInstance(SizeJsonAdapter sizeJsonAdapter) {
    return new SizesAndSystemJsonAdapter(sizeJsonAdapter);
  }
}
