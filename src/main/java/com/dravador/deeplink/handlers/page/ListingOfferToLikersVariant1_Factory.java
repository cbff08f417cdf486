/*
 * Dagger factory for ListingOfferToLikersVariant1: get() builds a new one from its no-argument
 * constructor on every call.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class ListingOfferToLikersVariant1_Factory implements Factory<ListingOfferToLikersVariant1> {
  @Override
  public ListingOfferToLikersVariant1 get() {
    return newInstance();
  }

  public static ListingOfferToLikersVariant1_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ListingOfferToLikersVariant1 newInstance() {
    return new ListingOfferToLikersVariant1();
  }

  private static final class InstanceHolder {
    private static final ListingOfferToLikersVariant1_Factory INSTANCE = new ListingOfferToLikersVariant1_Factory();
  }
}
