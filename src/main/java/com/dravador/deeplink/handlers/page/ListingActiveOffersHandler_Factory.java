/*
 * Dagger factory for ListingActiveOffersHandler, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class ListingActiveOffersHandler_Factory implements Factory<ListingActiveOffersHandler> {
  @Override
  public ListingActiveOffersHandler get() {
    return newInstance();
  }

  public static ListingActiveOffersHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ListingActiveOffersHandler newInstance() {
    return new ListingActiveOffersHandler();
  }

  private static final class InstanceHolder {
    private static final ListingActiveOffersHandler_Factory INSTANCE = new ListingActiveOffersHandler_Factory();
  }
}
