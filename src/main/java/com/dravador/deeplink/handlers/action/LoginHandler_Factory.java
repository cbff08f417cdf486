/*
 * Dagger factory for LoginHandler with no dependencies; each get() makes a new handler, while
 * create() always hands back the one factory stored in the holder.
 */
package com.dravador.deeplink.handlers.action;

import dagger.internal.Factory;

public final class LoginHandler_Factory implements Factory<LoginHandler> {
  @Override
  public LoginHandler get() {
    return newInstance();
  }

  public static LoginHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoginHandler newInstance() {
    return new LoginHandler();
  }

  private static final class InstanceHolder {
    private static final LoginHandler_Factory INSTANCE = new LoginHandler_Factory();
  }
}
