/*
 * Dagger factory for UserSharesHandler, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class UserSharesHandler_Factory implements Factory<UserSharesHandler> {
  @Override
  public UserSharesHandler get() {
    return newInstance();
  }

  public static UserSharesHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserSharesHandler newInstance() {
    return new UserSharesHandler();
  }

  private static final class InstanceHolder {
    private static final UserSharesHandler_Factory INSTANCE = new UserSharesHandler_Factory();
  }
}
