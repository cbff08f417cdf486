/*
 * Dagger factory for UserClosetNotificationSettingsAdapter: get() builds a new one from its no-
 * argument constructor on every call.
 */
package com.dravador.network.json.user.profile;

import dagger.internal.Factory;

public final class UserClosetNotificationSettingsAdapter_Factory implements Factory<UserClosetNotificationSettingsAdapter> {
  @Override
  public UserClosetNotificationSettingsAdapter get() {
    return newInstance();
  }

  public static UserClosetNotificationSettingsAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserClosetNotificationSettingsAdapter newInstance() {
    return new UserClosetNotificationSettingsAdapter();
  }

  private static final class InstanceHolder {
    private static final UserClosetNotificationSettingsAdapter_Factory INSTANCE = new UserClosetNotificationSettingsAdapter_Factory();
  }
}
