/*
 * Dagger factory for ShowDetailHandlerVariant2, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class ShowDetailHandlerVariant2_Factory implements Factory<ShowDetailHandlerVariant2> {
  @Override
  public ShowDetailHandlerVariant2 get() {
    return newInstance();
  }

  public static ShowDetailHandlerVariant2_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShowDetailHandlerVariant2 newInstance() {
    return new ShowDetailHandlerVariant2();
  }

  private static final class InstanceHolder {
    private static final ShowDetailHandlerVariant2_Factory INSTANCE = new ShowDetailHandlerVariant2_Factory();
  }
}
