/*
 * Dagger factory for ClosetDeeplinkVariant6, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class ClosetDeeplinkVariant6_Factory implements Factory<ClosetDeeplinkVariant6> {
  @Override
  public ClosetDeeplinkVariant6 get() {
    return newInstance();
  }

  public static ClosetDeeplinkVariant6_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClosetDeeplinkVariant6 newInstance() {
    return new ClosetDeeplinkVariant6();
  }

  private static final class InstanceHolder {
    private static final ClosetDeeplinkVariant6_Factory INSTANCE = new ClosetDeeplinkVariant6_Factory();
  }
}
