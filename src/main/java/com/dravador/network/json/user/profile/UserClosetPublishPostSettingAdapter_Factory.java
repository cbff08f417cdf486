/*
 * Dagger factory for UserClosetPublishPostSettingAdapter: get() builds a new one from its no-
 * argument constructor on every call.
 */
package com.dravador.network.json.user.profile;

import dagger.internal.Factory;

public final class UserClosetPublishPostSettingAdapter_Factory implements Factory<UserClosetPublishPostSettingAdapter> {
  @Override
  public UserClosetPublishPostSettingAdapter get() {
    return newInstance();
  }

  public static UserClosetPublishPostSettingAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserClosetPublishPostSettingAdapter newInstance() {
    return new UserClosetPublishPostSettingAdapter();
  }

  private static final class InstanceHolder {
    private static final UserClosetPublishPostSettingAdapter_Factory INSTANCE = new UserClosetPublishPostSettingAdapter_Factory();
  }
}
