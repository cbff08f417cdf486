/*
 * Wires a ListingDetailsPresentationAdapter from six adapters for system messages, promo banners,
 * native promo banners, similar listings, edit-listing info and shipping-discount display info.
 * The factory keeps the six providers and defers every lookup to get(), which resolves them in
 * constructor order and forwards them to newInstance. newInstance can also be called directly with
 * ready-made adapters.
 */
package com.dravador.network.json.listing.presentation;

import com.dravador.network.json.listing.presentation.edit.EditListingInfoAdapter;
import com.dravador.network.json.listing.presentation.similar.SimilarListingAdapter;
import com.dravador.network.json.presentation.banner.NativePromoBannerAdapter;
import com.dravador.network.json.presentation.banner.PromoBannerAdapter;
import com.dravador.network.json.presentation.message.SystemMessageAdapter;
import com.dravador.network.json.presentation.shipping.ShippingDiscountDisplayInfoAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListingDetailsPresentationAdapter_Factory implements Factory<ListingDetailsPresentationAdapter> {
  private final Provider<SystemMessageAdapter> systemMessageAdapterProvider;

  private final Provider<PromoBannerAdapter> promoBannerAdapterProvider;

  private final Provider<SimilarListingAdapter> similarListingAdapterProvider;

  private final Provider<EditListingInfoAdapter> editListingInfoAdapterProvider;

  private final Provider<NativePromoBannerAdapter> nativePromoBannerAdapterProvider;

  /**
   * Named for display info but typed as ShippingDiscountDisplayInfoAdapter; it is the last
   * constructor and newInstance argument.
   */
  private final Provider<ShippingDiscountDisplayInfoAdapter> displayInfoAdapterProvider;

  /**
   * Providers are stored as given, with no null check; a null one is only noticed when get() calls
   * it.
   */
  public ListingDetailsPresentationAdapter_Factory(
      Provider<SystemMessageAdapter> systemMessageAdapterProvider,
      Provider<PromoBannerAdapter> promoBannerAdapterProvider,
      Provider<SimilarListingAdapter> similarListingAdapterProvider,
      Provider<EditListingInfoAdapter> editListingInfoAdapterProvider,
      Provider<NativePromoBannerAdapter> nativePromoBannerAdapterProvider,
      Provider<ShippingDiscountDisplayInfoAdapter> displayInfoAdapterProvider) {
    this.systemMessageAdapterProvider = systemMessageAdapterProvider;
    this.promoBannerAdapterProvider = promoBannerAdapterProvider;
    this.similarListingAdapterProvider = similarListingAdapterProvider;
    this.editListingInfoAdapterProvider = editListingInfoAdapterProvider;
    this.nativePromoBannerAdapterProvider = nativePromoBannerAdapterProvider;
    this.displayInfoAdapterProvider = displayInfoAdapterProvider;
  }

  @Override
  public ListingDetailsPresentationAdapter get() {
    // PromoBannerAdapter and NativePromoBannerAdapter are distinct types, so the compiler rejects
    // swapping them. The order here must still track the newInstance signature, which passes its
    // arguments to the constructor unchanged.
    return newInstance(systemMessageAdapterProvider.get(), promoBannerAdapterProvider.get(),
        similarListingAdapterProvider.get(), editListingInfoAdapterProvider.get(),
        nativePromoBannerAdapterProvider.get(), displayInfoAdapterProvider.get());
  }

  /**
   * Returns a fresh factory on each call, holding the same six providers the constructor would.
   */
  public static ListingDetailsPresentationAdapter_Factory create(
      Provider<SystemMessageAdapter> systemMessageAdapterProvider,
      Provider<PromoBannerAdapter> promoBannerAdapterProvider,
      Provider<SimilarListingAdapter> similarListingAdapterProvider,
      Provider<EditListingInfoAdapter> editListingInfoAdapterProvider,
      Provider<NativePromoBannerAdapter> nativePromoBannerAdapterProvider,
      Provider<ShippingDiscountDisplayInfoAdapter> displayInfoAdapterProvider) {
    return new ListingDetailsPresentationAdapter_Factory(systemMessageAdapterProvider, promoBannerAdapterProvider, similarListingAdapterProvider, editListingInfoAdapterProvider, nativePromoBannerAdapterProvider, displayInfoAdapterProvider);
  }

  /**
   * Calls the constructor with the arguments in the order they arrive, so callers that already
   * hold the six adapters need no providers.
   */
  public static ListingDetailsPresentationAdapter newInstance(
      SystemMessageAdapter systemMessageAdapter, PromoBannerAdapter promoBannerAdapter,
      SimilarListingAdapter similarListingAdapter, EditListingInfoAdapter editListingInfoAdapter,
      NativePromoBannerAdapter nativePromoBannerAdapter,
      ShippingDiscountDisplayInfoAdapter displayInfoAdapter) {
    return new ListingDetailsPresentationAdapter(systemMessageAdapter, promoBannerAdapter, similarListingAdapter, editListingInfoAdapter, nativePromoBannerAdapter, displayInfoAdapter);
  }
}
