/*
 * Dagger factory for MultiBrandsComingSoonHandlerVariant1, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class MultiBrandsComingSoonHandlerVariant1_Factory implements Factory<MultiBrandsComingSoonHandlerVariant1> {
  @Override
  public MultiBrandsComingSoonHandlerVariant1 get() {
    return newInstance();
  }

  public static MultiBrandsComingSoonHandlerVariant1_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MultiBrandsComingSoonHandlerVariant1 newInstance() {
    return new MultiBrandsComingSoonHandlerVariant1();
  }

  private static final class InstanceHolder {
    private static final MultiBrandsComingSoonHandlerVariant1_Factory INSTANCE = new MultiBrandsComingSoonHandlerVariant1_Factory();
  }
}
