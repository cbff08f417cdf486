/*
 * Dagger factory for BundlesPurchasesPageHandler, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class BundlesPurchasesPageHandler_Factory implements Factory<BundlesPurchasesPageHandler> {
  @Override
  public BundlesPurchasesPageHandler get() {
    return newInstance();
  }

  public static BundlesPurchasesPageHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BundlesPurchasesPageHandler newInstance() {
    return new BundlesPurchasesPageHandler();
  }

  private static final class InstanceHolder {
    private static final BundlesPurchasesPageHandler_Factory INSTANCE = new BundlesPurchasesPageHandler_Factory();
  }
}
