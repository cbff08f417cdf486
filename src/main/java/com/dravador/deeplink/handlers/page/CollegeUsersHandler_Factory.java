/*
 * Dagger factory for CollegeUsersHandler, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class CollegeUsersHandler_Factory implements Factory<CollegeUsersHandler> {
  @Override
  public CollegeUsersHandler get() {
    return newInstance();
  }

  public static CollegeUsersHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CollegeUsersHandler newInstance() {
    return new CollegeUsersHandler();
  }

  private static final class InstanceHolder {
    private static final CollegeUsersHandler_Factory INSTANCE = new CollegeUsersHandler_Factory();
  }
}
