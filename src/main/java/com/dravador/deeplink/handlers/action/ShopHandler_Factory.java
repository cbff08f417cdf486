/*
 * Dagger factory for ShopHandler with no dependencies; get() creates a new handler per call, and
 * create() always returns the same factory from the holder class.
 */
package com.dravador.deeplink.handlers.action;

import dagger.internal.Factory;

public final class ShopHandler_Factory implements Factory<ShopHandler> {
  @Override
  public ShopHandler get() {
    return newInstance();
  }

  public static ShopHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShopHandler newInstance() {
    return new ShopHandler();
  }

  private static final class InstanceHolder {
    private static final ShopHandler_Factory INSTANCE = new ShopHandler_Factory();
  }
}
