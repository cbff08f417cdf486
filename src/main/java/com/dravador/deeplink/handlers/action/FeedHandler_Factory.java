/*
 * Dagger factory for FeedHandler with no dependencies; every get() builds a new handler, and
 * create() returns a single factory held in the nested holder class.
 */
package com.dravador.deeplink.handlers.action;

import dagger.internal.Factory;

public final class FeedHandler_Factory implements Factory<FeedHandler> {
  @Override
  public FeedHandler get() {
    return newInstance();
  }

  public static FeedHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FeedHandler newInstance() {
    return new FeedHandler();
  }

  private static final class InstanceHolder {
    private static final FeedHandler_Factory INSTANCE = new FeedHandler_Factory();
  }
}
