/*
 * Dagger factory for UserAggregatesAdapter: get() builds a new one from its no-argument constructor on
 * every call.
 */
package com.dravador.network.json.user;

import dagger.internal.Factory;

public final class UserAggregatesAdapter_Factory implements Factory<UserAggregatesAdapter> {
  @Override
  public UserAggregatesAdapter get() {
    return newInstance();
  }

  public static UserAggregatesAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserAggregatesAdapter newInstance() {
    return new UserAggregatesAdapter();
  }

  private static final class InstanceHolder {
    private static final UserAggregatesAdapter_Factory INSTANCE = new UserAggregatesAdapter_Factory();
  }
}
