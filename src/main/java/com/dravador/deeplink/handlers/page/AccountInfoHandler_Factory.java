/*
 * Dagger factory for AccountInfoHandler, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class AccountInfoHandler_Factory implements Factory<AccountInfoHandler> {
  @Override
  public AccountInfoHandler get() {
    return newInstance();
  }

  public static AccountInfoHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AccountInfoHandler newInstance() {
    return new AccountInfoHandler();
  }

  private static final class InstanceHolder {
    private static final AccountInfoHandler_Factory INSTANCE = new AccountInfoHandler_Factory();
  }
}
