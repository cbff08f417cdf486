/*
 * Dagger factory for BrandComingSoonHandler, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class BrandComingSoonHandler_Factory implements Factory<BrandComingSoonHandler> {
  @Override
  public BrandComingSoonHandler get() {
    return newInstance();
  }

  public static BrandComingSoonHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BrandComingSoonHandler newInstance() {
    return new BrandComingSoonHandler();
  }

  private static final class InstanceHolder {
    private static final BrandComingSoonHandler_Factory INSTANCE = new BrandComingSoonHandler_Factory();
  }
}
