/*
 * Dagger factory for ShowsHandler, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class ShowsHandler_Factory implements Factory<ShowsHandler> {
  @Override
  public ShowsHandler get() {
    return newInstance();
  }

  public static ShowsHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShowsHandler newInstance() {
    return new ShowsHandler();
  }

  private static final class InstanceHolder {
    private static final ShowsHandler_Factory INSTANCE = new ShowsHandler_Factory();
  }
}
