/*
 * Dagger factory for SizeSetHandler, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class SizeSetHandler_Factory implements Factory<SizeSetHandler> {
  @Override
  public SizeSetHandler get() {
    return newInstance();
  }

  public static SizeSetHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SizeSetHandler newInstance() {
    return new SizeSetHandler();
  }

  private static final class InstanceHolder {
    private static final SizeSetHandler_Factory INSTANCE = new SizeSetHandler_Factory();
  }
}
