/*
 * Dagger factory for UserSessionFlagsAdapter: get() builds a new one from its no-argument
 * constructor on every call.
 */
package com.dravador.local.data.store.adapters;

import dagger.internal.Factory;

public final class UserSessionFlagsAdapter_Factory implements Factory<UserSessionFlagsAdapter> {
  @Override
  public UserSessionFlagsAdapter get() {
    return newInstance();
  }

  public static UserSessionFlagsAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserSessionFlagsAdapter newInstance() {
    return new UserSessionFlagsAdapter();
  }

  private static final class InstanceHolder {
    private static final UserSessionFlagsAdapter_Factory INSTANCE = new UserSessionFlagsAdapter_Factory();
  }
}
