/*
 * Dagger factory for UserProfileAdapter: get() reads each provider and builds a new one from them.
 */
package com.dravador.network.json.user.profile;

import com.dravador.network.json.user.profile.UserInfoDetailsAdapter;
import com.dravador.network.json.user.profile.UserInfoPresentationAdapter;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Keeps one provider for each constructor argument of UserProfileAdapter and resolves them only
 * inside get(), never at construction.
 */
public final class UserProfileAdapter_Factory implements Factory<UserProfileAdapter> {
  private final Provider<UserInfoDetailsAdapter> userInfoDetailsAdapterProvider;
  private final Provider<UserInfoPresentationAdapter> userInfoPresentationAdapterProvider;

  /**
   * Stores the providers as given, without calling them.
   */
  public UserProfileAdapter_Factory(Provider<UserInfoDetailsAdapter> userInfoDetailsAdapterProvider, Provider<UserInfoPresentationAdapter> userInfoPresentationAdapterProvider) {
    this.userInfoDetailsAdapterProvider = userInfoDetailsAdapterProvider;
    this.userInfoPresentationAdapterProvider = userInfoPresentationAdapterProvider;
  }

  @Override
  public UserProfileAdapter get() {
    // Details provider first, then presentation provider; each call builds a new
    // UserProfileAdapter from whatever they return.
    return newInstance(userInfoDetailsAdapterProvider.get(), userInfoPresentationAdapterProvider.get());
  }

  /**
   * Returns a fresh factory on each call rather than one shared instance, because it must keep the
   * providers it is handed.
   */
  public static UserProfileAdapter_Factory create(Provider<UserInfoDetailsAdapter> userInfoDetailsAdapterProvider, Provider<UserInfoPresentationAdapter> userInfoPresentationAdapterProvider) {
    return new UserProfileAdapter_Factory(userInfoDetailsAdapterProvider, userInfoPresentationAdapterProvider);
  }

  /**
   * Direct construction from ready adapters for callers that already hold both; it touches no
   * provider, and get() also routes through here.
   */
  public static UserProfileAdapter newInstance(UserInfoDetailsAdapter userInfoDetailsAdapter, UserInfoPresentationAdapter userInfoPresentationAdapter) {
    return new UserProfileAdapter(userInfoDetailsAdapter, userInfoPresentationAdapter);
  }
}
