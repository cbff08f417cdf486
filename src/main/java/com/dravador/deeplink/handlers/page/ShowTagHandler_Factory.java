/*
 * Dagger factory for ShowTagHandler, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class ShowTagHandler_Factory implements Factory<ShowTagHandler> {
  @Override
  public ShowTagHandler get() {
    return newInstance();
  }

  public static ShowTagHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShowTagHandler newInstance() {
    return new ShowTagHandler();
  }

  private static final class InstanceHolder {
    private static final ShowTagHandler_Factory INSTANCE = new ShowTagHandler_Factory();
  }
}
