/*
 * Dagger factory for FindPeopleHandlerVariant1, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class FindPeopleHandlerVariant1_Factory implements Factory<FindPeopleHandlerVariant1> {
  @Override
  public FindPeopleHandlerVariant1 get() {
    return newInstance();
  }

  public static FindPeopleHandlerVariant1_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FindPeopleHandlerVariant1 newInstance() {
    return new FindPeopleHandlerVariant1();
  }

  private static final class InstanceHolder {
    private static final FindPeopleHandlerVariant1_Factory INSTANCE = new FindPeopleHandlerVariant1_Factory();
  }
}
