/*
 * Dagger factory for UsersDeeplinkHandler, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class UsersDeeplinkHandler_Factory implements Factory<UsersDeeplinkHandler> {
  @Override
  public UsersDeeplinkHandler get() {
    return newInstance();
  }

  public static UsersDeeplinkHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UsersDeeplinkHandler newInstance() {
    return new UsersDeeplinkHandler();
  }

  private static final class InstanceHolder {
    private static final UsersDeeplinkHandler_Factory INSTANCE = new UsersDeeplinkHandler_Factory();
  }
}
