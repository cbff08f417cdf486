/*
 * Dagger factory for CategoryHandlerVariant2, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class CategoryHandlerVariant2_Factory implements Factory<CategoryHandlerVariant2> {
  @Override
  public CategoryHandlerVariant2 get() {
    return newInstance();
  }

  public static CategoryHandlerVariant2_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CategoryHandlerVariant2 newInstance() {
    return new CategoryHandlerVariant2();
  }

  private static final class InstanceHolder {
    private static final CategoryHandlerVariant2_Factory INSTANCE = new CategoryHandlerVariant2_Factory();
  }
}
