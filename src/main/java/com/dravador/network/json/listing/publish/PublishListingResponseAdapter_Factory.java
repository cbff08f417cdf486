/*
 * Dagger factory for PublishListingResponseAdapter: get() builds a new one from the current values
 * of its providers on every call.
 */
package com.dravador.network.json.listing.publish;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for PublishListingResponseAdapter; the adapter's one dependency is held as a Provider.
 */
public final class PublishListingResponseAdapter_Factory implements Factory<PublishListingResponseAdapter> {
  /**
   * Kept as a Provider rather than a resolved adapter, so the dependency is fetched only when
   * get() runs, not when the factory is built.
   */
  private final Provider<PublishListingPresentationAdapter> publishListingPresentationAdapterProvider;

  public PublishListingResponseAdapter_Factory(Provider<PublishListingPresentationAdapter> publishListingPresentationAdapterProvider) {
    this.publishListingPresentationAdapterProvider = publishListingPresentationAdapterProvider;
  }

  @Override
  public PublishListingResponseAdapter get() {
    // Each call asks the provider again and passes the result to newInstance, so every get()
    // constructs a new PublishListingResponseAdapter.
    return newInstance(publishListingPresentationAdapterProvider.get());
  }

  /**
   * Returns a new factory on every call, unlike PublishListingPresentationAdapter_Factory.create,
   * which hands back one shared holder instance.
   */
  public static PublishListingResponseAdapter_Factory create(Provider<PublishListingPresentationAdapter> publishListingPresentationAdapterProvider) {
    return new PublishListingResponseAdapter_Factory(publishListingPresentationAdapterProvider);
  }

  public static PublishListingResponseAdapter newInstance(PublishListingPresentationAdapter publishListingPresentationAdapter) {
    return new PublishListingResponseAdapter(publishListingPresentationAdapter);
  }
}
