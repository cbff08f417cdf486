/*
 * Dagger factory for FindPeopleHandlerVariant3, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class FindPeopleHandlerVariant3_Factory implements Factory<FindPeopleHandlerVariant3> {
  @Override
  public FindPeopleHandlerVariant3 get() {
    return newInstance();
  }

  public static FindPeopleHandlerVariant3_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FindPeopleHandlerVariant3 newInstance() {
    return new FindPeopleHandlerVariant3();
  }

  private static final class InstanceHolder {
    private static final FindPeopleHandlerVariant3_Factory INSTANCE = new FindPeopleHandlerVariant3_Factory();
  }
}
