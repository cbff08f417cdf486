/*
 * Dagger factory for BrandUsersHandler, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class BrandUsersHandler_Factory implements Factory<BrandUsersHandler> {
  @Override
  public BrandUsersHandler get() {
    return newInstance();
  }

  public static BrandUsersHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BrandUsersHandler newInstance() {
    return new BrandUsersHandler();
  }

  private static final class InstanceHolder {
    private static final BrandUsersHandler_Factory INSTANCE = new BrandUsersHandler_Factory();
  }
}
