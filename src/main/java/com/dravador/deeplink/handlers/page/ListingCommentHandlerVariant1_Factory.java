/*
 * Dagger factory for ListingCommentHandlerVariant1, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class ListingCommentHandlerVariant1_Factory implements Factory<ListingCommentHandlerVariant1> {
  @Override
  public ListingCommentHandlerVariant1 get() {
    return newInstance();
  }

  public static ListingCommentHandlerVariant1_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ListingCommentHandlerVariant1 newInstance() {
    return new ListingCommentHandlerVariant1();
  }

  private static final class InstanceHolder {
    private static final ListingCommentHandlerVariant1_Factory INSTANCE = new ListingCommentHandlerVariant1_Factory();
  }
}
