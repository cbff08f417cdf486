/*
 * Dagger factory for CreateStoryHandler, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class CreateStoryHandler_Factory implements Factory<CreateStoryHandler> {
  @Override
  public CreateStoryHandler get() {
    return newInstance();
  }

  public static CreateStoryHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CreateStoryHandler newInstance() {
    return new CreateStoryHandler();
  }

  private static final class InstanceHolder {
    private static final CreateStoryHandler_Factory INSTANCE = new CreateStoryHandler_Factory();
  }
}
