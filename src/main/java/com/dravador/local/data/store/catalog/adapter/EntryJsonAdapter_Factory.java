/*
 * Dagger factory for EntryJsonAdapter: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.local.data.store.catalog.adapter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds EntryJsonAdapter from a size-set adapter provider and a size adapter provider, creating a
 * new adapter on each get().
 */
public final class EntryJsonAdapter_Factory implements Factory<EntryJsonAdapter> {
  private final Provider<SizeSetJsonAdapter> sizeSetJsonAdapterProvider;

  private final Provider<SizeJsonAdapter> sizeJsonAdapterProvider;

  public EntryJsonAdapter_Factory(Provider<SizeSetJsonAdapter> sizeSetJsonAdapterProvider, Provider<SizeJsonAdapter> sizeJsonAdapterProvider) {
    this.sizeSetJsonAdapterProvider = sizeSetJsonAdapterProvider;
    this.sizeJsonAdapterProvider = sizeJsonAdapterProvider;
  }

  @Override
  public EntryJsonAdapter get() {
    // The size-set provider is called before the size provider. If the first one throws, the
    // second is never called.
    return newInstance(sizeSetJsonAdapterProvider.get(), sizeJsonAdapterProvider.get());
  }

  public static EntryJsonAdapter_Factory create(Provider<SizeSetJsonAdapter> sizeSetJsonAdapterProvider, Provider<SizeJsonAdapter> sizeJsonAdapterProvider) {
    return new EntryJsonAdapter_Factory(sizeSetJsonAdapterProvider, sizeJsonAdapterProvider);
  }

  /**
   * The parameter order is size-set, then size, matching the constructor. The two types differ, so
   * swapping them would not compile.
   */
  public static EntryJsonAdapter newInstance(SizeSetJsonAdapter sizeSetJsonAdapter, SizeJsonAdapter sizeJsonAdapter) {
    return new EntryJsonAdapter(sizeSetJsonAdapter, sizeJsonAdapter);
  }
}
