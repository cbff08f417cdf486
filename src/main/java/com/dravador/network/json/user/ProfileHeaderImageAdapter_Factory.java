/*
 * Dagger factory for ProfileHeaderImageAdapter: get() builds a new one from its no-argument constructor on
 * every call.
 */
package com.dravador.network.json.user;

import dagger.internal.Factory;

public final class ProfileHeaderImageAdapter_Factory implements Factory<ProfileHeaderImageAdapter> {
  @Override
  public ProfileHeaderImageAdapter get() {
    return newInstance();
  }

  public static ProfileHeaderImageAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProfileHeaderImageAdapter newInstance() {
    return new ProfileHeaderImageAdapter();
  }

  private static final class InstanceHolder {
    private static final ProfileHeaderImageAdapter_Factory INSTANCE = new ProfileHeaderImageAdapter_Factory();
  }
}
