/*
 * Dagger factory for CityUsersHandlerVariant1, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class CityUsersHandlerVariant1_Factory implements Factory<CityUsersHandlerVariant1> {
  @Override
  public CityUsersHandlerVariant1 get() {
    return newInstance();
  }

  public static CityUsersHandlerVariant1_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CityUsersHandlerVariant1 newInstance() {
    return new CityUsersHandlerVariant1();
  }

  private static final class InstanceHolder {
    private static final CityUsersHandlerVariant1_Factory INSTANCE = new CityUsersHandlerVariant1_Factory();
  }
}
