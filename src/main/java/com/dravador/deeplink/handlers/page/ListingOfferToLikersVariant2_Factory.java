/*
 * Dagger factory for ListingOfferToLikersVariant2: get() builds a new one from its no-argument
 * constructor on every call.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class ListingOfferToLikersVariant2_Factory implements Factory<ListingOfferToLikersVariant2> {
  @Override
  public ListingOfferToLikersVariant2 get() {
    return newInstance();
  }

  public static ListingOfferToLikersVariant2_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ListingOfferToLikersVariant2 newInstance() {
    return new ListingOfferToLikersVariant2();
  }

  private static final class InstanceHolder {
    private static final ListingOfferToLikersVariant2_Factory INSTANCE = new ListingOfferToLikersVariant2_Factory();
  }
}
