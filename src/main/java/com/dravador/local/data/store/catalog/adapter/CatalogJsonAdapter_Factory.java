/*
 * Dagger factory for CatalogJsonAdapter: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.local.data.store.catalog.adapter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds CatalogJsonAdapter instances from four providers. The factory stores only the providers
 * and keeps no adapter, so each get() yields a new CatalogJsonAdapter.
 */
public final class CatalogJsonAdapter_Factory implements Factory<CatalogJsonAdapter> {
  private final Provider<CatalogueJsonAdapter> catalogueJsonAdapterProvider;

  private final Provider<GlobalFeaturesJsonAdapter> globalFeaturesJsonAdapterProvider;

  private final Provider<PoshColorJsonAdapter> poshColorJsonAdapterProvider;

  private final Provider<SystemInfoJsonAdapter> systemInfoJsonAdapterProvider;

  /**
   * The providers are stored as given and are not called here, so nothing is resolved until get().
   * The parameter order must match newInstance and the CatalogJsonAdapter constructor.
   */
  public CatalogJsonAdapter_Factory(Provider<CatalogueJsonAdapter> catalogueJsonAdapterProvider, Provider<GlobalFeaturesJsonAdapter> globalFeaturesJsonAdapterProvider, Provider<PoshColorJsonAdapter> poshColorJsonAdapterProvider, Provider<SystemInfoJsonAdapter> systemInfoJsonAdapterProvider) {
    this.catalogueJsonAdapterProvider = catalogueJsonAdapterProvider;
    this.globalFeaturesJsonAdapterProvider = globalFeaturesJsonAdapterProvider;
    this.poshColorJsonAdapterProvider = poshColorJsonAdapterProvider;
    this.systemInfoJsonAdapterProvider = systemInfoJsonAdapterProvider;
  }

  @Override
  public CatalogJsonAdapter get() {
    // Java evaluates arguments left to right, so the catalogue provider is called first. If one
    // provider throws, the providers after it are not called and no adapter is built.
    return newInstance(catalogueJsonAdapterProvider.get(), globalFeaturesJsonAdapterProvider.get(), poshColorJsonAdapterProvider.get(), systemInfoJsonAdapterProvider.get());
  }

  public static CatalogJsonAdapter_Factory create(Provider<CatalogueJsonAdapter> catalogueJsonAdapterProvider, Provider<GlobalFeaturesJsonAdapter> globalFeaturesJsonAdapterProvider, Provider<PoshColorJsonAdapter> poshColorJsonAdapterProvider, Provider<SystemInfoJsonAdapter> systemInfoJsonAdapterProvider) {
    return new CatalogJsonAdapter_Factory(catalogueJsonAdapterProvider, globalFeaturesJsonAdapterProvider, poshColorJsonAdapterProvider, systemInfoJsonAdapterProvider);
  }

  /**
   * Static, so a caller that already holds the four adapters can build one without a factory. The
   * adapters go to the constructor unchanged and in the same order.
   */
  public static CatalogJsonAdapter newInstance(CatalogueJsonAdapter catalogueJsonAdapter, GlobalFeaturesJsonAdapter globalFeaturesJsonAdapter, PoshColorJsonAdapter poshColorJsonAdapter, SystemInfoJsonAdapter systemInfoJsonAdapter) {
    return new CatalogJsonAdapter(catalogueJsonAdapter, globalFeaturesJsonAdapter, poshColorJsonAdapter, systemInfoJsonAdapter);
  }
}
