/*
 * Dagger factory for ShowFeaturedListingAdapter: get() builds a new one from the current values of
 * its providers on every call.
 */
package com.dravador.network.json.livestream;

import com.dravador.local.data.store.domains.DomainsStore;
import com.dravador.network.json.listing.brand.ListingBrandAdapter;
import com.dravador.network.json.listing.image.ListingImageAdapter;
import com.dravador.network.json.listing.size.SizeItemAdapter;
import com.dravador.network.json.money.MoneyAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps one Provider for each constructor argument of ShowFeaturedListingAdapter, in the
 * constructor's order, and caches nothing itself, so whether two get() calls share any dependency
 * depends only on the providers it was given.
 */
public final class ShowFeaturedListingAdapter_Factory implements Factory<ShowFeaturedListingAdapter> {
  private final Provider<MoneyAdapter> moneyAdapterProvider;

  private final Provider<SizeItemAdapter> sizeItemAdapterProvider;

  private final Provider<ListingImageAdapter> listingImageAdapterProvider;

  private final Provider<ListingBrandAdapter> listingBrandAdapterProvider;

  private final Provider<ShowFeaturedListingInventoryAdapter> showFeaturedListingInventoryAdapterProvider;

  private final Provider<DomainsStore> domainsStoreProvider;

  /**
   * The providers are only stored here and never called, so no dependency is resolved until get()
   * runs; the argument order has to match create() and newInstance().
   */
  public ShowFeaturedListingAdapter_Factory(Provider<MoneyAdapter> moneyAdapterProvider, Provider<SizeItemAdapter> sizeItemAdapterProvider, Provider<ListingImageAdapter> listingImageAdapterProvider, Provider<ListingBrandAdapter> listingBrandAdapterProvider, Provider<ShowFeaturedListingInventoryAdapter> showFeaturedListingInventoryAdapterProvider, Provider<DomainsStore> domainsStoreProvider) {
    this.moneyAdapterProvider = moneyAdapterProvider;
    this.sizeItemAdapterProvider = sizeItemAdapterProvider;
    this.listingImageAdapterProvider = listingImageAdapterProvider;
    this.listingBrandAdapterProvider = listingBrandAdapterProvider;
    this.showFeaturedListingInventoryAdapterProvider = showFeaturedListingInventoryAdapterProvider;
    this.domainsStoreProvider = domainsStoreProvider;
  }

  @Override
  public ShowFeaturedListingAdapter get() {
    // Each call asks every provider once, in field order, and passes the results by position; if
    // any provider throws, the exception escapes before the adapter constructor runs, and no
    // adapter is built.
    return newInstance(moneyAdapterProvider.get(), sizeItemAdapterProvider.get(), listingImageAdapterProvider.get(), listingBrandAdapterProvider.get(), showFeaturedListingInventoryAdapterProvider.get(), domainsStoreProvider.get());
  }

  /**
   * Returns a new factory on every call, unlike the no-argument factories in this package, which
   * hand out one shared InstanceHolder instance.
   */
  public static ShowFeaturedListingAdapter_Factory create(Provider<MoneyAdapter> moneyAdapterProvider, Provider<SizeItemAdapter> sizeItemAdapterProvider, Provider<ListingImageAdapter> listingImageAdapterProvider, Provider<ListingBrandAdapter> listingBrandAdapterProvider, Provider<ShowFeaturedListingInventoryAdapter> showFeaturedListingInventoryAdapterProvider, Provider<DomainsStore> domainsStoreProvider) {
    return new ShowFeaturedListingAdapter_Factory(moneyAdapterProvider, sizeItemAdapterProvider, listingImageAdapterProvider, listingBrandAdapterProvider, showFeaturedListingInventoryAdapterProvider, domainsStoreProvider);
  }

  /**
   * Skips the providers entirely for callers that already hold the six dependencies, passing them
   * straight to the constructor in the same order as get() does.
   */
  public static ShowFeaturedListingAdapter newInstance(MoneyAdapter moneyAdapter, SizeItemAdapter sizeItemAdapter, ListingImageAdapter listingImageAdapter, ListingBrandAdapter listingBrandAdapter, ShowFeaturedListingInventoryAdapter showFeaturedListingInventoryAdapter, DomainsStore domainsStore) {
    return new ShowFeaturedListingAdapter(moneyAdapter, sizeItemAdapter, listingImageAdapter, listingBrandAdapter, showFeaturedListingInventoryAdapter, domainsStore);
  }
}
