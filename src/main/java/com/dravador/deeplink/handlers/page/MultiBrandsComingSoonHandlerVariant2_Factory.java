/*
 * Dagger factory for MultiBrandsComingSoonHandlerVariant2, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class MultiBrandsComingSoonHandlerVariant2_Factory implements Factory<MultiBrandsComingSoonHandlerVariant2> {
  @Override
  public MultiBrandsComingSoonHandlerVariant2 get() {
    return newInstance();
  }

  public static MultiBrandsComingSoonHandlerVariant2_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MultiBrandsComingSoonHandlerVariant2 newInstance() {
    return new MultiBrandsComingSoonHandlerVariant2();
  }

  private static final class InstanceHolder {
    private static final MultiBrandsComingSoonHandlerVariant2_Factory INSTANCE = new MultiBrandsComingSoonHandlerVariant2_Factory();
  }
}
