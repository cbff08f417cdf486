/*
 * Dagger factory for ClosetDeeplinkVariant2, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class ClosetDeeplinkVariant2_Factory implements Factory<ClosetDeeplinkVariant2> {
  @Override
  public ClosetDeeplinkVariant2 get() {
    return newInstance();
  }

  public static ClosetDeeplinkVariant2_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClosetDeeplinkVariant2 newInstance() {
    return new ClosetDeeplinkVariant2();
  }

  private static final class InstanceHolder {
    private static final ClosetDeeplinkVariant2_Factory INSTANCE = new ClosetDeeplinkVariant2_Factory();
  }
}
