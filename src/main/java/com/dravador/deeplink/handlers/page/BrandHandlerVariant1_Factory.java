/*
 * Dagger factory for BrandHandlerVariant1, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class BrandHandlerVariant1_Factory implements Factory<BrandHandlerVariant1> {
  @Override
  public BrandHandlerVariant1 get() {
    return newInstance();
  }

  public static BrandHandlerVariant1_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BrandHandlerVariant1 newInstance() {
    return new BrandHandlerVariant1();
  }

  private static final class InstanceHolder {
    private static final BrandHandlerVariant1_Factory INSTANCE = new BrandHandlerVariant1_Factory();
  }
}
