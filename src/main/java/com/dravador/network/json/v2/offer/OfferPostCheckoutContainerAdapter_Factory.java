/*
 * Dagger factory for OfferPostCheckoutContainerAdapter: get() builds a new one from the current
 * values of its providers on every call.
 */
package com.dravador.network.json.v2.offer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfferPostCheckoutContainerAdapter_Factory implements Factory<OfferPostCheckoutContainerAdapter> {
  /**
   * Holds the provider rather than an OfferAdapter, so the dependency is only fetched when get()
   * runs.
   */
  private final Provider<OfferAdapter> offerAdapterProvider;

  public OfferPostCheckoutContainerAdapter_Factory(Provider<OfferAdapter> offerAdapterProvider) {
    this.offerAdapterProvider = offerAdapterProvider;
  }

  @Override
  public OfferPostCheckoutContainerAdapter get() {
    return newInstance(offerAdapterProvider.get());
  }

  /**
   * Returns a new factory on each call. Nothing is cached here.
   */
  public static OfferPostCheckoutContainerAdapter_Factory create(Provider<OfferAdapter> offerAdapterProvider) {
    return new OfferPostCheckoutContainerAdapter_Factory(offerAdapterProvider);
  }

  /**
   * Builds the adapter from an OfferAdapter already in hand, without going through any provider.
   */
  public static OfferPostCheckoutContainerAdapter newInstance(OfferAdapter offerAdapter) {
    return new OfferPostCheckoutContainerAdapter(offerAdapter);
  }
}
