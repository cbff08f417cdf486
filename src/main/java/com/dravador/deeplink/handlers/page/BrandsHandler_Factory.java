/*
 * Dagger factory for BrandsHandler: get() builds a new one from its no-argument constructor on
 * every call.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class BrandsHandler_Factory implements Factory<BrandsHandler> {
  @Override
  public BrandsHandler get() {
    return newInstance();
  }

  public static BrandsHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BrandsHandler newInstance() {
    return new BrandsHandler();
  }

  private static final class InstanceHolder {
    private static final BrandsHandler_Factory INSTANCE = new BrandsHandler_Factory();
  }
}
