/*
 * Dagger factory for SuggestedPostsHandlerVariant1, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class SuggestedPostsHandlerVariant1_Factory implements Factory<SuggestedPostsHandlerVariant1> {
  @Override
  public SuggestedPostsHandlerVariant1 get() {
    return newInstance();
  }

  public static SuggestedPostsHandlerVariant1_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SuggestedPostsHandlerVariant1 newInstance() {
    return new SuggestedPostsHandlerVariant1();
  }

  private static final class InstanceHolder {
    private static final SuggestedPostsHandlerVariant1_Factory INSTANCE = new SuggestedPostsHandlerVariant1_Factory();
  }
}
