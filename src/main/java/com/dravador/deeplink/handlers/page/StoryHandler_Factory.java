/*
 * Dagger factory for StoryHandler, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class StoryHandler_Factory implements Factory<StoryHandler> {
  @Override
  public StoryHandler get() {
    return newInstance();
  }

  public static StoryHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StoryHandler newInstance() {
    return new StoryHandler();
  }

  private static final class InstanceHolder {
    private static final StoryHandler_Factory INSTANCE = new StoryHandler_Factory();
  }
}
