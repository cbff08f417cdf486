/*
 * Dagger factory for OfferCheckoutContainerAdapter: get() builds a new one from the current values
 * of its providers on every call.
 */
package com.dravador.network.json.v2.offer;

import com.dravador.network.json.v2.checkout.CheckoutMetaAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each argument list in this class follows OfferCheckoutContainerAdapter's constructor order:
 * offer, checkout meta, offer presentation.
 */
public final class OfferCheckoutContainerAdapter_Factory implements Factory<OfferCheckoutContainerAdapter> {
  /**
   * Providers are held instead of values, so each dependency is obtained only when get() runs.
   */
  private final Provider<OfferAdapter> offerAdapterProvider;

  private final Provider<CheckoutMetaAdapter> checkoutMetaAdapterProvider;

  private final Provider<OfferPresentationAdapter> offerPresentationAdapterProvider;

  /**
   * Only stores the three providers; nothing is resolved at construction.
   */
  public OfferCheckoutContainerAdapter_Factory(Provider<OfferAdapter> offerAdapterProvider, Provider<CheckoutMetaAdapter> checkoutMetaAdapterProvider, Provider<OfferPresentationAdapter> offerPresentationAdapterProvider) {
    this.offerAdapterProvider = offerAdapterProvider;
    this.checkoutMetaAdapterProvider = checkoutMetaAdapterProvider;
    this.offerPresentationAdapterProvider = offerPresentationAdapterProvider;
  }

  @Override
  public OfferCheckoutContainerAdapter get() {
    // The providers are asked in order, offer first, then meta, then presentation; an exception
    // from any of them stops the build.
    return newInstance(offerAdapterProvider.get(), checkoutMetaAdapterProvider.get(), offerPresentationAdapterProvider.get());
  }

  /**
   * Each call gives a new factory holding these providers.
   */
  public static OfferCheckoutContainerAdapter_Factory create(Provider<OfferAdapter> offerAdapterProvider, Provider<CheckoutMetaAdapter> checkoutMetaAdapterProvider, Provider<OfferPresentationAdapter> offerPresentationAdapterProvider) {
    return new OfferCheckoutContainerAdapter_Factory(offerAdapterProvider, checkoutMetaAdapterProvider, offerPresentationAdapterProvider);
  }

  /**
   * Builds the container adapter directly from ready adapters, with no provider lookup.
   */
  public static OfferCheckoutContainerAdapter newInstance(OfferAdapter offerAdapter, CheckoutMetaAdapter checkoutMetaAdapter, OfferPresentationAdapter offerPresentationAdapter) {
    return new OfferCheckoutContainerAdapter(offerAdapter, checkoutMetaAdapter, offerPresentationAdapter);
  }
}
