/*
 * Dagger factory for ShowMarketListHandler, which needs no dependencies; every get() builds a new
 * handler, while create() returns the one shared factory created when the nested holder class is
 * first used.
 */
package com.dravador.deeplink.handlers.action;

import dagger.internal.Factory;

public final class ShowMarketListHandler_Factory implements Factory<ShowMarketListHandler> {
  @Override
  public ShowMarketListHandler get() {
    return newInstance();
  }

  public static ShowMarketListHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShowMarketListHandler newInstance() {
    return new ShowMarketListHandler();
  }

  private static final class InstanceHolder {
    private static final ShowMarketListHandler_Factory INSTANCE = new ShowMarketListHandler_Factory();
  }
}
