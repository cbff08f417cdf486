/*
 * Dagger factory for DraftsHandler, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class DraftsHandler_Factory implements Factory<DraftsHandler> {
  @Override
  public DraftsHandler get() {
    return newInstance();
  }

  public static DraftsHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DraftsHandler newInstance() {
    return new DraftsHandler();
  }

  private static final class InstanceHolder {
    private static final DraftsHandler_Factory INSTANCE = new DraftsHandler_Factory();
  }
}
