/*
 * Dagger factory for ProfileAdapter: get() builds a new one from its no-argument constructor on
 * every call.
 */
package com.dravador.network.json.user;

import dagger.internal.Factory;

public final class ProfileAdapter_Factory implements Factory<ProfileAdapter> {
  @Override
  public ProfileAdapter get() {
    return newInstance();
  }

  public static ProfileAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProfileAdapter newInstance() {
    return new ProfileAdapter();
  }

  private static final class InstanceHolder {
    private static final ProfileAdapter_Factory INSTANCE = new ProfileAdapter_Factory();
  }
}
