/*
 * Dagger factory for SuggestedPostsHandlerVariant2, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class SuggestedPostsHandlerVariant2_Factory implements Factory<SuggestedPostsHandlerVariant2> {
  @Override
  public SuggestedPostsHandlerVariant2 get() {
    return newInstance();
  }

  public static SuggestedPostsHandlerVariant2_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SuggestedPostsHandlerVariant2 newInstance() {
    return new SuggestedPostsHandlerVariant2();
  }

  private static final class InstanceHolder {
    private static final SuggestedPostsHandlerVariant2_Factory INSTANCE = new SuggestedPostsHandlerVariant2_Factory();
  }
}
