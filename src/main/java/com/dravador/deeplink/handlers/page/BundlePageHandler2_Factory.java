/*
 * Dagger factory for BundlePageHandler2, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class BundlePageHandler2_Factory implements Factory<BundlePageHandler2> {
  @Override
  public BundlePageHandler2 get() {
    return newInstance();
  }

  public static BundlePageHandler2_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BundlePageHandler2 newInstance() {
    return new BundlePageHandler2();
  }

  private static final class InstanceHolder {
    private static final BundlePageHandler2_Factory INSTANCE = new BundlePageHandler2_Factory();
  }
}
