/*
 * Dagger factory for ListingShareHandlerVariant1, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class ListingShareHandlerVariant1_Factory implements Factory<ListingShareHandlerVariant1> {
  @Override
  public ListingShareHandlerVariant1 get() {
    return newInstance();
  }

  public static ListingShareHandlerVariant1_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ListingShareHandlerVariant1 newInstance() {
    return new ListingShareHandlerVariant1();
  }

  private static final class InstanceHolder {
    private static final ListingShareHandlerVariant1_Factory INSTANCE = new ListingShareHandlerVariant1_Factory();
  }
}
