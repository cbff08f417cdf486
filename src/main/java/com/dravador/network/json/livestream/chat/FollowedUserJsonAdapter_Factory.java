/*
 * Dagger factory for FollowedUserJsonAdapter: get() builds a new one from its no-argument
 * constructor on every call.
 */
package com.dravador.network.json.livestream.chat;

import dagger.internal.Factory;

public final class FollowedUserJsonAdapter_Factory implements Factory<FollowedUserJsonAdapter> {
  @Override
  public FollowedUserJsonAdapter get() {
    return newInstance();
  }

  public static FollowedUserJsonAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FollowedUserJsonAdapter newInstance() {
    return new FollowedUserJsonAdapter();
  }

  private static final class InstanceHolder {
    private static final FollowedUserJsonAdapter_Factory INSTANCE = new FollowedUserJsonAdapter_Factory();
  }
}
