/*
 * Dagger factory for the trends ThemeAdapter: get() builds a new one from the current values of
 * its providers on every call.
 */
package com.dravador.network.json.trends;

import com.dravador.network.json.listing.brand.ListingBrandAdapter;
import com.dravador.network.json.listing.color.ListingColorAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds one Provider per constructor parameter of ThemeAdapter, in constructor order: color,
 * brand, catalog. The constructor only stores them, so no dependency is built until get() runs.
 */
public final class ThemeAdapter_Factory implements Factory<ThemeAdapter> {
  private final Provider<ListingColorAdapter> listingColorAdapterProvider;

  private final Provider<ListingBrandAdapter> listingBrandAdapterProvider;

  private final Provider<ThemeCatalogAdapter> themeCatalogAdapterProvider;

  public ThemeAdapter_Factory(Provider<ListingColorAdapter> listingColorAdapterProvider,
      Provider<ListingBrandAdapter> listingBrandAdapterProvider,
      Provider<ThemeCatalogAdapter> themeCatalogAdapterProvider) {
    this.listingColorAdapterProvider = listingColorAdapterProvider;
    this.listingBrandAdapterProvider = listingBrandAdapterProvider;
    this.themeCatalogAdapterProvider = themeCatalogAdapterProvider;
  }

  @Override
  public ThemeAdapter get() {
    // Java evaluates the three get() calls left to right, so the color adapter is resolved first.
    // Nothing here caches the result, so two calls to get() return two distinct ThemeAdapter
    // objects.
    return newInstance(listingColorAdapterProvider.get(), listingBrandAdapterProvider.get(), themeCatalogAdapterProvider.get());
  }

  /**
   * Only wraps the given providers and calls none of them, so creating the factory builds no
   * adapter.
   */
  public static ThemeAdapter_Factory create(Provider<ListingColorAdapter> listingColorAdapterProvider,
      Provider<ListingBrandAdapter> listingBrandAdapterProvider,
      Provider<ThemeCatalogAdapter> themeCatalogAdapterProvider) {
    return new ThemeAdapter_Factory(listingColorAdapterProvider, listingBrandAdapterProvider, themeCatalogAdapterProvider);
  }

  /**
   * Takes finished instances instead of providers, for callers that already hold them. get() also
   * goes through here, so both paths build the adapter the same way.
   */
  public static ThemeAdapter newInstance(ListingColorAdapter listingColorAdapter,
      ListingBrandAdapter listingBrandAdapter, ThemeCatalogAdapter themeCatalogAdapter) {
    return new ThemeAdapter(listingColorAdapter, listingBrandAdapter, themeCatalogAdapter);
  }
}
