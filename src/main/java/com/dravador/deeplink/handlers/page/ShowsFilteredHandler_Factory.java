/*
 * Dagger factory for ShowsFilteredHandler, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class ShowsFilteredHandler_Factory implements Factory<ShowsFilteredHandler> {
  @Override
  public ShowsFilteredHandler get() {
    return newInstance();
  }

  public static ShowsFilteredHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShowsFilteredHandler newInstance() {
    return new ShowsFilteredHandler();
  }

  private static final class InstanceHolder {
    private static final ShowsFilteredHandler_Factory INSTANCE = new ShowsFilteredHandler_Factory();
  }
}
