/*
 * Dagger factory for BundlePageHandler1, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class BundlePageHandler1_Factory implements Factory<BundlePageHandler1> {
  @Override
  public BundlePageHandler1 get() {
    return newInstance();
  }

  public static BundlePageHandler1_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BundlePageHandler1 newInstance() {
    return new BundlePageHandler1();
  }

  private static final class InstanceHolder {
    private static final BundlePageHandler1_Factory INSTANCE = new BundlePageHandler1_Factory();
  }
}
