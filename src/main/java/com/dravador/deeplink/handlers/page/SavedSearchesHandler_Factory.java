/*
 * Dagger factory for SavedSearchesHandler, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class SavedSearchesHandler_Factory implements Factory<SavedSearchesHandler> {
  @Override
  public SavedSearchesHandler get() {
    return newInstance();
  }

  public static SavedSearchesHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SavedSearchesHandler newInstance() {
    return new SavedSearchesHandler();
  }

  private static final class InstanceHolder {
    private static final SavedSearchesHandler_Factory INSTANCE = new SavedSearchesHandler_Factory();
  }
}
