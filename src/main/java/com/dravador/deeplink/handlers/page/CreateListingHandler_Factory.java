/*
 * Dagger factory for CreateListingHandler, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class CreateListingHandler_Factory implements Factory<CreateListingHandler> {
  @Override
  public CreateListingHandler get() {
    return newInstance();
  }

  public static CreateListingHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CreateListingHandler newInstance() {
    return new CreateListingHandler();
  }

  private static final class InstanceHolder {
    private static final CreateListingHandler_Factory INSTANCE = new CreateListingHandler_Factory();
  }
}
