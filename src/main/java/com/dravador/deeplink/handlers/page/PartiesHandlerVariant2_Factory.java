/*
 * Dagger factory for PartiesHandlerVariant2, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class PartiesHandlerVariant2_Factory implements Factory<PartiesHandlerVariant2> {
  @Override
  public PartiesHandlerVariant2 get() {
    return newInstance();
  }

  public static PartiesHandlerVariant2_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PartiesHandlerVariant2 newInstance() {
    return new PartiesHandlerVariant2();
  }

  private static final class InstanceHolder {
    private static final PartiesHandlerVariant2_Factory INSTANCE = new PartiesHandlerVariant2_Factory();
  }
}
