/*
 * Dagger factory for ListingShareHandlerVariant2, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class ListingShareHandlerVariant2_Factory implements Factory<ListingShareHandlerVariant2> {
  @Override
  public ListingShareHandlerVariant2 get() {
    return newInstance();
  }

  public static ListingShareHandlerVariant2_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ListingShareHandlerVariant2 newInstance() {
    return new ListingShareHandlerVariant2();
  }

  private static final class InstanceHolder {
    private static final ListingShareHandlerVariant2_Factory INSTANCE = new ListingShareHandlerVariant2_Factory();
  }
}
