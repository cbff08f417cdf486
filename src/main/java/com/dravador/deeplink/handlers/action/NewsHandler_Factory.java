/*
 * Dagger factory for NewsHandler with no dependencies; get() constructs a new handler per call,
 * and create() returns the single factory held in the holder class.
 */
package com.dravador.deeplink.handlers.action;

import dagger.internal.Factory;

public final class NewsHandler_Factory implements Factory<NewsHandler> {
  @Override
  public NewsHandler get() {
    return newInstance();
  }

  public static NewsHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NewsHandler newInstance() {
    return new NewsHandler();
  }

  private static final class InstanceHolder {
    private static final NewsHandler_Factory INSTANCE = new NewsHandler_Factory();
  }
}
