/*
 * Dagger factory for ClosetDeeplinkVariant3, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class ClosetDeeplinkVariant3_Factory implements Factory<ClosetDeeplinkVariant3> {
  @Override
  public ClosetDeeplinkVariant3 get() {
    return newInstance();
  }

  public static ClosetDeeplinkVariant3_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClosetDeeplinkVariant3 newInstance() {
    return new ClosetDeeplinkVariant3();
  }

  private static final class InstanceHolder {
    private static final ClosetDeeplinkVariant3_Factory INSTANCE = new ClosetDeeplinkVariant3_Factory();
  }
}
