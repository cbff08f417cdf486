/*
 * Dagger factory for FindPeopleHandlerVariant2, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class FindPeopleHandlerVariant2_Factory implements Factory<FindPeopleHandlerVariant2> {
  @Override
  public FindPeopleHandlerVariant2 get() {
    return newInstance();
  }

  public static FindPeopleHandlerVariant2_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FindPeopleHandlerVariant2 newInstance() {
    return new FindPeopleHandlerVariant2();
  }

  private static final class InstanceHolder {
    private static final FindPeopleHandlerVariant2_Factory INSTANCE = new FindPeopleHandlerVariant2_Factory();
  }
}
