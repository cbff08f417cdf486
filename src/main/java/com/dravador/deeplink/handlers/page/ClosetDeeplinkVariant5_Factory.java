/*
 * Dagger factory for ClosetDeeplinkVariant5, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class ClosetDeeplinkVariant5_Factory implements Factory<ClosetDeeplinkVariant5> {
  @Override
  public ClosetDeeplinkVariant5 get() {
    return newInstance();
  }

  public static ClosetDeeplinkVariant5_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClosetDeeplinkVariant5 newInstance() {
    return new ClosetDeeplinkVariant5();
  }

  private static final class InstanceHolder {
    private static final ClosetDeeplinkVariant5_Factory INSTANCE = new ClosetDeeplinkVariant5_Factory();
  }
}
