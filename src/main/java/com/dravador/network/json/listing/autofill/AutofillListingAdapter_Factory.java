/*
 * Builds AutofillListingAdapter instances for dependency injection by taking a CatalogAdapter, a
 * ListingBrandAdapter and a ListingColorAdapter from three stored providers and passing them to
 * the adapter's constructor. Callers get the factory through create and then call get for each
 * instance. newInstance is the shared construction step, and can be called directly when the three
 * adapters are already at hand.
 */
package com.dravador.network.json.listing.autofill;

import com.dravador.network.json.listing.brand.ListingBrandAdapter;
import com.dravador.network.json.listing.catalog.CatalogAdapter;
import com.dravador.network.json.listing.color.ListingColorAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutofillListingAdapter_Factory implements Factory<AutofillListingAdapter> {
  private final Provider<CatalogAdapter> catalogAdapterProvider;

  private final Provider<ListingBrandAdapter> brandAdapterProvider;

  private final Provider<ListingColorAdapter> colorAdapterProvider;

  /**
   * Stores the providers without checking them, so a null provider goes unnoticed until get calls
   * it and a NullPointerException is thrown.
   */
  public AutofillListingAdapter_Factory(Provider<CatalogAdapter> catalogAdapterProvider,
      Provider<ListingBrandAdapter> brandAdapterProvider,
      Provider<ListingColorAdapter> colorAdapterProvider) {
    this.catalogAdapterProvider = catalogAdapterProvider;
    this.brandAdapterProvider = brandAdapterProvider;
    this.colorAdapterProvider = colorAdapterProvider;
  }

  @Override
  public AutofillListingAdapter get() {
    // Every get asks each provider again, so whether results share adapters depends on how those
    // providers are bound.
    return newInstance(catalogAdapterProvider.get(), brandAdapterProvider.get(), colorAdapterProvider.get());
  }

  public static AutofillListingAdapter_Factory create(Provider<CatalogAdapter> catalogAdapterProvider,
      Provider<ListingBrandAdapter> brandAdapterProvider,
      Provider<ListingColorAdapter> colorAdapterProvider) {
    return new AutofillListingAdapter_Factory(catalogAdapterProvider, brandAdapterProvider, colorAdapterProvider);
  }

  public static AutofillListingAdapter newInstance(CatalogAdapter catalogAdapter,
      ListingBrandAdapter brandAdapter, ListingColorAdapter colorAdapter) {
    return new AutofillListingAdapter(catalogAdapter, brandAdapter, colorAdapter);
  }
}
