/*
 * Dagger factory for ShoppersHandler, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class ShoppersHandler_Factory implements Factory<ShoppersHandler> {
  @Override
  public ShoppersHandler get() {
    return newInstance();
  }

  public static ShoppersHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShoppersHandler newInstance() {
    return new ShoppersHandler();
  }

  private static final class InstanceHolder {
    private static final ShoppersHandler_Factory INSTANCE = new ShoppersHandler_Factory();
  }
}
