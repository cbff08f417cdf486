/*
 * Dagger factory for ClosetDeeplinkVariant1, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class ClosetDeeplinkVariant1_Factory implements Factory<ClosetDeeplinkVariant1> {
  @Override
  public ClosetDeeplinkVariant1 get() {
    return newInstance();
  }

  public static ClosetDeeplinkVariant1_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClosetDeeplinkVariant1 newInstance() {
    return new ClosetDeeplinkVariant1();
  }

  private static final class InstanceHolder {
    private static final ClosetDeeplinkVariant1_Factory INSTANCE = new ClosetDeeplinkVariant1_Factory();
  }
}
