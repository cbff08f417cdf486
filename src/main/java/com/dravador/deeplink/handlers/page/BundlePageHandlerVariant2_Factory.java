/*
 * Dagger factory for BundlePageHandlerVariant2, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class BundlePageHandlerVariant2_Factory implements Factory<BundlePageHandlerVariant2> {
  @Override
  public BundlePageHandlerVariant2 get() {
    return newInstance();
  }

  public static BundlePageHandlerVariant2_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BundlePageHandlerVariant2 newInstance() {
    return new BundlePageHandlerVariant2();
  }

  private static final class InstanceHolder {
    private static final BundlePageHandlerVariant2_Factory INSTANCE = new BundlePageHandlerVariant2_Factory();
  }
}
