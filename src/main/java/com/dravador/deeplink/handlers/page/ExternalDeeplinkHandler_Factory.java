/*
 * Dagger factory for ExternalDeeplinkHandler, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class ExternalDeeplinkHandler_Factory implements Factory<ExternalDeeplinkHandler> {
  @Override
  public ExternalDeeplinkHandler get() {
    return newInstance();
  }

  public static ExternalDeeplinkHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ExternalDeeplinkHandler newInstance() {
    return new ExternalDeeplinkHandler();
  }

  private static final class InstanceHolder {
    private static final ExternalDeeplinkHandler_Factory INSTANCE = new ExternalDeeplinkHandler_Factory();
  }
}
