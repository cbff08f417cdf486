/*
 * Dagger factory for BrandHandlerVariant3, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class BrandHandlerVariant3_Factory implements Factory<BrandHandlerVariant3> {
  @Override
  public BrandHandlerVariant3 get() {
    return newInstance();
  }

  public static BrandHandlerVariant3_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BrandHandlerVariant3 newInstance() {
    return new BrandHandlerVariant3();
  }

  private static final class InstanceHolder {
    private static final BrandHandlerVariant3_Factory INSTANCE = new BrandHandlerVariant3_Factory();
  }
}
