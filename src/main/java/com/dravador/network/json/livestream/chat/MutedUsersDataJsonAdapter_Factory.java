/*
 * Dagger factory for MutedUsersDataJsonAdapter: get() builds a new one from its no-argument
 * constructor on every call.
 */
package com.dravador.network.json.livestream.chat;

import dagger.internal.Factory;

public final class MutedUsersDataJsonAdapter_Factory implements Factory<MutedUsersDataJsonAdapter> {
  @Override
  public MutedUsersDataJsonAdapter get() {
    return newInstance();
  }

  public static MutedUsersDataJsonAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MutedUsersDataJsonAdapter newInstance() {
    return new MutedUsersDataJsonAdapter();
  }

  private static final class InstanceHolder {
    private static final MutedUsersDataJsonAdapter_Factory INSTANCE = new MutedUsersDataJsonAdapter_Factory();
  }
}
