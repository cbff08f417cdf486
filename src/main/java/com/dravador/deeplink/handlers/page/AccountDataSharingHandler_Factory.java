/*
 * Dagger factory for AccountDataSharingHandler, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class AccountDataSharingHandler_Factory implements Factory<AccountDataSharingHandler> {
  @Override
  public AccountDataSharingHandler get() {
    return newInstance();
  }

  public static AccountDataSharingHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AccountDataSharingHandler newInstance() {
    return new AccountDataSharingHandler();
  }

  private static final class InstanceHolder {
    private static final AccountDataSharingHandler_Factory INSTANCE = new AccountDataSharingHandler_Factory();
  }
}
