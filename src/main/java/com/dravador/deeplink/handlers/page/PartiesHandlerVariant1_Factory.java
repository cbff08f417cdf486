/*
 * Dagger factory for PartiesHandlerVariant1, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class PartiesHandlerVariant1_Factory implements Factory<PartiesHandlerVariant1> {
  @Override
  public PartiesHandlerVariant1 get() {
    return newInstance();
  }

  public static PartiesHandlerVariant1_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PartiesHandlerVariant1 newInstance() {
    return new PartiesHandlerVariant1();
  }

  private static final class InstanceHolder {
    private static final PartiesHandlerVariant1_Factory INSTANCE = new PartiesHandlerVariant1_Factory();
  }
}
