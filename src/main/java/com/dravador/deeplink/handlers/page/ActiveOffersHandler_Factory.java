/*
 * Dagger factory for ActiveOffersHandler, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class ActiveOffersHandler_Factory implements Factory<ActiveOffersHandler> {
  @Override
  public ActiveOffersHandler get() {
    return newInstance();
  }

  public static ActiveOffersHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ActiveOffersHandler newInstance() {
    return new ActiveOffersHandler();
  }

  private static final class InstanceHolder {
    private static final ActiveOffersHandler_Factory INSTANCE = new ActiveOffersHandler_Factory();
  }
}
