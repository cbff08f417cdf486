/*
 * Dagger factory for BundleContainerPageHandler, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class BundleContainerPageHandler_Factory implements Factory<BundleContainerPageHandler> {
  @Override
  public BundleContainerPageHandler get() {
    return newInstance();
  }

  public static BundleContainerPageHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BundleContainerPageHandler newInstance() {
    return new BundleContainerPageHandler();
  }

  private static final class InstanceHolder {
    private static final BundleContainerPageHandler_Factory INSTANCE = new BundleContainerPageHandler_Factory();
  }
}
