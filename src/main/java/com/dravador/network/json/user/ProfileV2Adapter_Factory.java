/*
 * Dagger factory for ProfileV2Adapter: get() builds a new one from its no-argument constructor on
 * every call.
 */
package com.dravador.network.json.user;

import dagger.internal.Factory;

public final class ProfileV2Adapter_Factory implements Factory<ProfileV2Adapter> {
  @Override
  public ProfileV2Adapter get() {
    return newInstance();
  }

  public static ProfileV2Adapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProfileV2Adapter newInstance() {
    return new ProfileV2Adapter();
  }

  private static final class InstanceHolder {
    private static final ProfileV2Adapter_Factory INSTANCE = new ProfileV2Adapter_Factory();
  }
}
