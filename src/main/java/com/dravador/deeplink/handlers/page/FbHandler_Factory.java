/*
 * Dagger factory for FbHandler, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class FbHandler_Factory implements Factory<FbHandler> {
  @Override
  public FbHandler get() {
    return newInstance();
  }

  public static FbHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FbHandler newInstance() {
    return new FbHandler();
  }

  private static final class InstanceHolder {
    private static final FbHandler_Factory INSTANCE = new FbHandler_Factory();
  }
}
