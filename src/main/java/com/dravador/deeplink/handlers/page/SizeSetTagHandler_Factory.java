/*
 * Dagger factory for SizeSetTagHandler, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class SizeSetTagHandler_Factory implements Factory<SizeSetTagHandler> {
  @Override
  public SizeSetTagHandler get() {
    return newInstance();
  }

  public static SizeSetTagHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SizeSetTagHandler newInstance() {
    return new SizeSetTagHandler();
  }

  private static final class InstanceHolder {
    private static final SizeSetTagHandler_Factory INSTANCE = new SizeSetTagHandler_Factory();
  }
}
