/*
 * Dagger factory for UserClosetNotificationSettingsContainerAdapter: get() builds a new one from
 * the current values of its providers on every call.
 */
package com.dravador.network.json.user.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserClosetNotificationSettingsContainerAdapter_Factory implements Factory<UserClosetNotificationSettingsContainerAdapter> {
  /**
   * A Provider, not an instance, so the inner settings adapter is resolved lazily on each get().
   */
  private final Provider<UserClosetNotificationSettingsAdapter> userClosetNotificationSettingsAdapterProvider;

  public UserClosetNotificationSettingsContainerAdapter_Factory(Provider<UserClosetNotificationSettingsAdapter> userClosetNotificationSettingsAdapterProvider) {
    this.userClosetNotificationSettingsAdapterProvider = userClosetNotificationSettingsAdapterProvider;
  }

  @Override
  public UserClosetNotificationSettingsContainerAdapter get() {
    // Each call asks the provider again. Whether the inner adapter is shared between containers
    // depends on that provider.
    return newInstance(userClosetNotificationSettingsAdapterProvider.get());
  }

  /**
   * Does the same as the constructor, offered as a static entry point.
   */
  public static UserClosetNotificationSettingsContainerAdapter_Factory create(Provider<UserClosetNotificationSettingsAdapter> userClosetNotificationSettingsAdapterProvider) {
    return new UserClosetNotificationSettingsContainerAdapter_Factory(userClosetNotificationSettingsAdapterProvider);
  }

  /**
   * Bypasses the providers for callers that already have the inner adapter.
   */
  public static UserClosetNotificationSettingsContainerAdapter newInstance(UserClosetNotificationSettingsAdapter userClosetNotificationSettingsAdapter) {
    return new UserClosetNotificationSettingsContainerAdapter(userClosetNotificationSettingsAdapter);
  }
}
