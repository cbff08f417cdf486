/*
 * Dagger factory for ClosetDeeplinkVariant4, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class ClosetDeeplinkVariant4_Factory implements Factory<ClosetDeeplinkVariant4> {
  @Override
  public ClosetDeeplinkVariant4 get() {
    return newInstance();
  }

  public static ClosetDeeplinkVariant4_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClosetDeeplinkVariant4 newInstance() {
    return new ClosetDeeplinkVariant4();
  }

  private static final class InstanceHolder {
    private static final ClosetDeeplinkVariant4_Factory INSTANCE = new ClosetDeeplinkVariant4_Factory();
  }
}
