/*
 * Dagger factory for UserClosetStartShowSettingAdapter: get() builds a new one from its no-
 * argument constructor on every call.
 */
package com.dravador.network.json.user.profile;

import dagger.internal.Factory;

public final class UserClosetStartShowSettingAdapter_Factory implements Factory<UserClosetStartShowSettingAdapter> {
  @Override
  public UserClosetStartShowSettingAdapter get() {
    return newInstance();
  }

  public static UserClosetStartShowSettingAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserClosetStartShowSettingAdapter newInstance() {
    return new UserClosetStartShowSettingAdapter();
  }

  private static final class InstanceHolder {
    private static final UserClosetStartShowSettingAdapter_Factory INSTANCE = new UserClosetStartShowSettingAdapter_Factory();
  }
}
