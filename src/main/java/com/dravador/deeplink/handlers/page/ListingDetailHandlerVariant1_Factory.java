/*
 * Dagger factory for ListingDetailHandlerVariant1, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class ListingDetailHandlerVariant1_Factory implements Factory<ListingDetailHandlerVariant1> {
  @Override
  public ListingDetailHandlerVariant1 get() {
    return newInstance();
  }

  public static ListingDetailHandlerVariant1_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ListingDetailHandlerVariant1 newInstance() {
    return new ListingDetailHandlerVariant1();
  }

  private static final class InstanceHolder {
    private static final ListingDetailHandlerVariant1_Factory INSTANCE = new ListingDetailHandlerVariant1_Factory();
  }
}
