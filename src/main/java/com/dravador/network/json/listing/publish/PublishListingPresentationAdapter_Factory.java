/*
 * Dagger factory for PublishListingPresentationAdapter: get() builds a new one from its no-
 * argument constructor on every call.
 */
package com.dravador.network.json.listing.publish;

import dagger.internal.Factory;

public final class PublishListingPresentationAdapter_Factory implements Factory<PublishListingPresentationAdapter> {
  @Override
  public PublishListingPresentationAdapter get() {
    return newInstance();
  }

  public static PublishListingPresentationAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PublishListingPresentationAdapter newInstance() {
    return new PublishListingPresentationAdapter();
  }

  private static final class InstanceHolder {
    private static final PublishListingPresentationAdapter_Factory INSTANCE = new PublishListingPresentationAdapter_Factory();
  }
}
