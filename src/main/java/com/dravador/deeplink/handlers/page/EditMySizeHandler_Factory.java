/*
 * Dagger factory for EditMySizeHandler, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class EditMySizeHandler_Factory implements Factory<EditMySizeHandler> {
  @Override
  public EditMySizeHandler get() {
    return newInstance();
  }

  public static EditMySizeHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EditMySizeHandler newInstance() {
    return new EditMySizeHandler();
  }

  private static final class InstanceHolder {
    private static final EditMySizeHandler_Factory INSTANCE = new EditMySizeHandler_Factory();
  }
}
