/*
 * Dagger factory for ClosetInsightsHandler, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class ClosetInsightsHandler_Factory implements Factory<ClosetInsightsHandler> {
  @Override
  public ClosetInsightsHandler get() {
    return newInstance();
  }

  public static ClosetInsightsHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClosetInsightsHandler newInstance() {
    return new ClosetInsightsHandler();
  }

  private static final class InstanceHolder {
    private static final ClosetInsightsHandler_Factory INSTANCE = new ClosetInsightsHandler_Factory();
  }
}
