/*
 * Dagger factory for UserDataAdapter: get() builds a new one from its no-argument constructor on
 * every call.
 */
package com.dravador.network.json.livestream.chat;

import dagger.internal.Factory;

public final class UserDataAdapter_Factory implements Factory<UserDataAdapter> {
  @Override
  public UserDataAdapter get() {
    return newInstance();
  }

  public static UserDataAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserDataAdapter newInstance() {
    return new UserDataAdapter();
  }

  private static final class InstanceHolder {
    private static final UserDataAdapter_Factory INSTANCE = new UserDataAdapter_Factory();
  }
}
