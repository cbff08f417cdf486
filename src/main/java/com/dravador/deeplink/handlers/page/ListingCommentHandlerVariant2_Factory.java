/*
 * Dagger factory for ListingCommentHandlerVariant2, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class ListingCommentHandlerVariant2_Factory implements Factory<ListingCommentHandlerVariant2> {
  @Override
  public ListingCommentHandlerVariant2 get() {
    return newInstance();
  }

  public static ListingCommentHandlerVariant2_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ListingCommentHandlerVariant2 newInstance() {
    return new ListingCommentHandlerVariant2();
  }

  private static final class InstanceHolder {
    private static final ListingCommentHandlerVariant2_Factory INSTANCE = new ListingCommentHandlerVariant2_Factory();
  }
}
