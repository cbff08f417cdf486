/*
 * Dagger factory for ShowDetailHandlerVariant1, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class ShowDetailHandlerVariant1_Factory implements Factory<ShowDetailHandlerVariant1> {
  @Override
  public ShowDetailHandlerVariant1 get() {
    return newInstance();
  }

  public static ShowDetailHandlerVariant1_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShowDetailHandlerVariant1 newInstance() {
    return new ShowDetailHandlerVariant1();
  }

  private static final class InstanceHolder {
    private static final ShowDetailHandlerVariant1_Factory INSTANCE = new ShowDetailHandlerVariant1_Factory();
  }
}
