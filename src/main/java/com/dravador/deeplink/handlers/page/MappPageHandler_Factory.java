/*
 * Dagger factory for MappPageHandler, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class MappPageHandler_Factory implements Factory<MappPageHandler> {
  @Override
  public MappPageHandler get() {
    return newInstance();
  }

  public static MappPageHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MappPageHandler newInstance() {
    return new MappPageHandler();
  }

  private static final class InstanceHolder {
    private static final MappPageHandler_Factory INSTANCE = new MappPageHandler_Factory();
  }
}
