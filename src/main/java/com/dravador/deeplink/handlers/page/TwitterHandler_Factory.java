/*
 * Dagger factory for TwitterHandler, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class TwitterHandler_Factory implements Factory<TwitterHandler> {
  @Override
  public TwitterHandler get() {
    return newInstance();
  }

  public static TwitterHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TwitterHandler newInstance() {
    return new TwitterHandler();
  }

  private static final class InstanceHolder {
    private static final TwitterHandler_Factory INSTANCE = new TwitterHandler_Factory();
  }
}
