/*
 * Dagger factory for SellHandler without dependencies; each get() builds a new handler, while
 * create() returns the one factory created when the holder is first touched.
 */
package com.dravador.deeplink.handlers.action;

import dagger.internal.Factory;

public final class SellHandler_Factory implements Factory<SellHandler> {
  @Override
  public SellHandler get() {
    return newInstance();
  }

  public static SellHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SellHandler newInstance() {
    return new SellHandler();
  }

  private static final class InstanceHolder {
    private static final SellHandler_Factory INSTANCE = new SellHandler_Factory();
  }
}
