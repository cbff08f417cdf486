/*
 * Dagger factory for ProfileGenderFilterAdapter: get() builds a new one from its no-argument
 * constructor on every call.
 */
package com.dravador.network.json.user;

import dagger.internal.Factory;

public final class ProfileGenderFilterAdapter_Factory implements Factory<ProfileGenderFilterAdapter> {
  @Override
  public ProfileGenderFilterAdapter get() {
    return newInstance();
  }

  public static ProfileGenderFilterAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProfileGenderFilterAdapter newInstance() {
    return new ProfileGenderFilterAdapter();
  }

  private static final class InstanceHolder {
    private static final ProfileGenderFilterAdapter_Factory INSTANCE = new ProfileGenderFilterAdapter_Factory();
  }
}
