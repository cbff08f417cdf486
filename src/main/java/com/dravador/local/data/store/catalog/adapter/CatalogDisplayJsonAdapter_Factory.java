/*
 * Dagger factory for CatalogDisplayJsonAdapter: get() builds a new one from the current values of
 * its providers on every call.
 */
package com.dravador.local.data.store.catalog.adapter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Gives each CatalogDisplayJsonAdapter a category display data adapter and a catalog display meta
 * adapter, both taken from providers.
 */
public final class CatalogDisplayJsonAdapter_Factory implements Factory<CatalogDisplayJsonAdapter> {
  /**
   * The field name says category display while its type is CategoryDisplayDataJsonAdapter; the
   * type decides what is injected.
   */
  private final Provider<CategoryDisplayDataJsonAdapter> categoryDisplayJsonAdapterProvider;

  private final Provider<CatalogDisplayMetaJsonAdapter> catalogDisplayMetaJsonAdapterProvider;

  public CatalogDisplayJsonAdapter_Factory(Provider<CategoryDisplayDataJsonAdapter> categoryDisplayJsonAdapterProvider, Provider<CatalogDisplayMetaJsonAdapter> catalogDisplayMetaJsonAdapterProvider) {
    this.categoryDisplayJsonAdapterProvider = categoryDisplayJsonAdapterProvider;
    this.catalogDisplayMetaJsonAdapterProvider = catalogDisplayMetaJsonAdapterProvider;
  }

  @Override
  public CatalogDisplayJsonAdapter get() {
    // Calls the category provider, then the meta provider, once each per get(), in constructor
    // order.
    return newInstance(categoryDisplayJsonAdapterProvider.get(), catalogDisplayMetaJsonAdapterProvider.get());
  }

  /**
   * Stores the two providers without calling them; adapters are built only by get().
   */
  public static CatalogDisplayJsonAdapter_Factory create(Provider<CategoryDisplayDataJsonAdapter> categoryDisplayJsonAdapterProvider, Provider<CatalogDisplayMetaJsonAdapter> catalogDisplayMetaJsonAdapterProvider) {
    return new CatalogDisplayJsonAdapter_Factory(categoryDisplayJsonAdapterProvider, catalogDisplayMetaJsonAdapterProvider);
  }

  /**
   * Direct construction from instances the caller already holds.
   */
  public static CatalogDisplayJsonAdapter newInstance(CategoryDisplayDataJsonAdapter categoryDisplayJsonAdapter, CatalogDisplayMetaJsonAdapter catalogDisplayMetaJsonAdapter) {
    return new CatalogDisplayJsonAdapter(categoryDisplayJsonAdapter, catalogDisplayMetaJsonAdapter);
  }
}
