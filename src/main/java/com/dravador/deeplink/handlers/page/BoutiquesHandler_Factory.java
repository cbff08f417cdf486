/*
 * Dagger factory for BoutiquesHandler, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class BoutiquesHandler_Factory implements Factory<BoutiquesHandler> {
  @Override
  public BoutiquesHandler get() {
    return newInstance();
  }

  public static BoutiquesHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BoutiquesHandler newInstance() {
    return new BoutiquesHandler();
  }

  private static final class InstanceHolder {
    private static final BoutiquesHandler_Factory INSTANCE = new BoutiquesHandler_Factory();
  }
}
