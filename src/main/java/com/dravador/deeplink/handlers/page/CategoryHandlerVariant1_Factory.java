/*
 * Dagger factory for CategoryHandlerVariant1, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class CategoryHandlerVariant1_Factory implements Factory<CategoryHandlerVariant1> {
  @Override
  public CategoryHandlerVariant1 get() {
    return newInstance();
  }

  public static CategoryHandlerVariant1_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CategoryHandlerVariant1 newInstance() {
    return new CategoryHandlerVariant1();
  }

  private static final class InstanceHolder {
    private static final CategoryHandlerVariant1_Factory INSTANCE = new CategoryHandlerVariant1_Factory();
  }
}
