/*
 * Dagger factory for CatalogDisplayMetaJsonAdapter: get() builds a new one from its no-argument
 * constructor on every call.
 */
package com.dravador.local.data.store.catalog.adapter;

import dagger.internal.Factory;

public final class CatalogDisplayMetaJsonAdapter_Factory implements Factory<CatalogDisplayMetaJsonAdapter> {
  @Override
  public CatalogDisplayMetaJsonAdapter get() {
    return newInstance();
  }

  public static CatalogDisplayMetaJsonAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CatalogDisplayMetaJsonAdapter newInstance() {
    return new CatalogDisplayMetaJsonAdapter();
  }

  private static final class InstanceHolder {
    private static final CatalogDisplayMetaJsonAdapter_Factory INSTANCE = new CatalogDisplayMetaJsonAdapter_Factory();
  }
}
