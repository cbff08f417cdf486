/*
 * Dagger factory for CatalogueJsonAdapter: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.local.data.store.catalog.adapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CatalogueJsonAdapter_Factory implements Factory<CatalogueJsonAdapter> {
  private final Provider<EntryJsonAdapter> entryJsonAdapterProvider;

  public CatalogueJsonAdapter_Factory(Provider<EntryJsonAdapter> entryJsonAdapterProvider) {
    this.entryJsonAdapterProvider = entryJsonAdapterProvider;
  }

  @Override
  public CatalogueJsonAdapter get() {
    return newInstance(entryJsonAdapterProvider.get());
  }

  public static CatalogueJsonAdapter_Factory create(Provider<EntryJsonAdapter> entryJsonAdapterProvider) {
    return new CatalogueJsonAdapter_Factory(entryJsonAdapterProvider);
  }

  public static CatalogueJsonAdapter newInstance(EntryJsonAdapter entryJsonAdapter) {
    return new CatalogueJsonAdapter(entryJsonAdapter);
  }
}
