/*
 * Dagger factory for UserRepositoryImpl: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.repository.v2.user;

import com.dravador.network.user.UserService;
import com.dravador.network.user.UserServiceV2;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Takes both UserService and UserServiceV2 and reads both providers on every get().
 */
public final class UserRepositoryImpl_Factory implements Factory<UserRepositoryImpl> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<UserServiceV2> userServiceV2Provider;

  /**
   * Both providers are only stored here; no user service is created with the factory.
   */
  public UserRepositoryImpl_Factory(Provider<UserService> userServiceProvider, Provider<UserServiceV2> userServiceV2Provider) {
    this.userServiceProvider = userServiceProvider;
    this.userServiceV2Provider = userServiceV2Provider;
  }

  @Override
  public UserRepositoryImpl get() {
    // UserService comes first, then UserServiceV2, matching the constructor; the two are different
    // types, so passing them the wrong way round would not compile.
    return newInstance(userServiceProvider.get(), userServiceV2Provider.get());
  }

  /**
   * Each call wraps the two providers in a new factory.
   */
  public static UserRepositoryImpl_Factory create(Provider<UserService> userServiceProvider, Provider<UserServiceV2> userServiceV2Provider) {
    return new UserRepositoryImpl_Factory(userServiceProvider, userServiceV2Provider);
  }

  /**
   * For callers that already hold both services: they go straight to the constructor, with no
   * provider involved.
   */
  public static UserRepositoryImpl newInstance(UserService userService, UserServiceV2 userServiceV2) {
    return new UserRepositoryImpl(userService, userServiceV2);
  }
}
