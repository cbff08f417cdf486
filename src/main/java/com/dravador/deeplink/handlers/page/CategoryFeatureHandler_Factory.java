/*
 * Dagger factory for CategoryFeatureHandler, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class CategoryFeatureHandler_Factory implements Factory<CategoryFeatureHandler> {
  @Override
  public CategoryFeatureHandler get() {
    return newInstance();
  }

  public static CategoryFeatureHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CategoryFeatureHandler newInstance() {
    return new CategoryFeatureHandler();
  }

  private static final class InstanceHolder {
    private static final CategoryFeatureHandler_Factory INSTANCE = new CategoryFeatureHandler_Factory();
  }
}
