/*
 * Dagger factory for UserDetailsAdapter: get() builds a new one from its no-argument constructor
 * on every call.
 */
package com.dravador.network.json.user;

import dagger.internal.Factory;

public final class UserDetailsAdapter_Factory implements Factory<UserDetailsAdapter> {
  @Override
  public UserDetailsAdapter get() {
    return newInstance();
  }

  public static UserDetailsAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserDetailsAdapter newInstance() {
    return new UserDetailsAdapter();
  }

  private static final class InstanceHolder {
    private static final UserDetailsAdapter_Factory INSTANCE = new UserDetailsAdapter_Factory();
  }
}
