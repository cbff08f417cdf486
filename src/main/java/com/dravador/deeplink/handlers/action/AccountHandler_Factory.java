/*
 * Dagger factory for AccountHandler, which needs no dependencies: get() builds a new handler each
 * call, while create() returns one shared factory kept in a holder class initialized on first use.
 */
package com.dravador.deeplink.handlers.action;

import dagger.internal.Factory;

public final class AccountHandler_Factory implements Factory<AccountHandler> {
  @Override
  public AccountHandler get() {
    return newInstance();
  }

  public static AccountHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AccountHandler newInstance() {
    return new AccountHandler();
  }

  private static final class InstanceHolder {
    private static final AccountHandler_Factory INSTANCE = new AccountHandler_Factory();
  }
}
