/*
 * Dagger factory for ListingDetailHandlerVariant2, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class ListingDetailHandlerVariant2_Factory implements Factory<ListingDetailHandlerVariant2> {
  @Override
  public ListingDetailHandlerVariant2 get() {
    return newInstance();
  }

  public static ListingDetailHandlerVariant2_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ListingDetailHandlerVariant2 newInstance() {
    return new ListingDetailHandlerVariant2();
  }

  private static final class InstanceHolder {
    private static final ListingDetailHandlerVariant2_Factory INSTANCE = new ListingDetailHandlerVariant2_Factory();
  }
}
