/*
 * Dagger factory for CityUsersHandlerVariant2, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class CityUsersHandlerVariant2_Factory implements Factory<CityUsersHandlerVariant2> {
  @Override
  public CityUsersHandlerVariant2 get() {
    return newInstance();
  }

  public static CityUsersHandlerVariant2_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CityUsersHandlerVariant2 newInstance() {
    return new CityUsersHandlerVariant2();
  }

  private static final class InstanceHolder {
    private static final CityUsersHandlerVariant2_Factory INSTANCE = new CityUsersHandlerVariant2_Factory();
  }
}
