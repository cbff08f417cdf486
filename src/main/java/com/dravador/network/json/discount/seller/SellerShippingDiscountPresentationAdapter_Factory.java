/*
 * Builds SellerShippingDiscountPresentationAdapter objects around a
 * SellerShippingDiscountDisplayInfoAdapter supplied by a provider. The path runs from
 * create(provider), which constructs the factory, to get(), which pulls a display-info adapter and
 * hands it to newInstance(), which calls the constructor.
 */
package com.dravador.network.json.discount.seller;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SellerShippingDiscountPresentationAdapter_Factory implements Factory<SellerShippingDiscountPresentationAdapter> {
  /**
   * Kept for the factory's lifetime and consulted on every get(); a null provider is accepted here
   * and only fails when get() dereferences it.
   */
  private final Provider<SellerShippingDiscountDisplayInfoAdapter> displayInfoAdapterProvider;

  public SellerShippingDiscountPresentationAdapter_Factory(
      Provider<SellerShippingDiscountDisplayInfoAdapter> displayInfoAdapterProvider) {
    this.displayInfoAdapterProvider = displayInfoAdapterProvider;
  }

  @Override
  public SellerShippingDiscountPresentationAdapter get() {
    // A new presentation adapter is made on each call.
    return newInstance(displayInfoAdapterProvider.get());
  }

  public static SellerShippingDiscountPresentationAdapter_Factory create(
      Provider<SellerShippingDiscountDisplayInfoAdapter> displayInfoAdapterProvider) {
    return new SellerShippingDiscountPresentationAdapter_Factory(displayInfoAdapterProvider);
  }

  public static SellerShippingDiscountPresentationAdapter newInstance(
      SellerShippingDiscountDisplayInfoAdapter displayInfoAdapter) {
    return new SellerShippingDiscountPresentationAdapter(displayInfoAdapter);
  }
}
