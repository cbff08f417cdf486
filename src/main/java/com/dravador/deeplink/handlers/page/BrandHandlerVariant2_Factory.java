/*
 * Dagger factory for BrandHandlerVariant2, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class BrandHandlerVariant2_Factory implements Factory<BrandHandlerVariant2> {
  @Override
  public BrandHandlerVariant2 get() {
    return newInstance();
  }

  public static BrandHandlerVariant2_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BrandHandlerVariant2 newInstance() {
    return new BrandHandlerVariant2();
  }

  private static final class InstanceHolder {
    private static final BrandHandlerVariant2_Factory INSTANCE = new BrandHandlerVariant2_Factory();
  }
}
