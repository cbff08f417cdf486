/*
 * Dagger factory for UserRepositoryImpl: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.repository.user;

import com.dravador.application.PMApplicationSession;
import com.dravador.controllers.DirectShareUsersController;
import com.dravador.http.api.v3.service.UserService;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Four providers, one for each constructor argument of UserRepositoryImpl, resolved only inside
 * get().
 */
public final class UserRepositoryImpl_Factory implements Factory<UserRepositoryImpl> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Supplies the application session, the third constructor argument.
   */
  private final Provider<PMApplicationSession> sessionProvider;

  private final Provider<DirectShareUsersController> directShareUsersControllerProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get().
   */
  public UserRepositoryImpl_Factory(Provider<UserService> userServiceProvider, Provider<Gson> gsonProvider, Provider<PMApplicationSession> sessionProvider, Provider<DirectShareUsersController> directShareUsersControllerProvider) {
    this.userServiceProvider = userServiceProvider;
    this.gsonProvider = gsonProvider;
    this.sessionProvider = sessionProvider;
    this.directShareUsersControllerProvider = directShareUsersControllerProvider;
  }

  @Override
  public UserRepositoryImpl get() {
    // Resolves the providers in constructor order: user service, Gson, session, direct share
    // controller. Each repository built this way sees whatever the providers return at that call.
    return newInstance(userServiceProvider.get(), gsonProvider.get(), sessionProvider.get(), directShareUsersControllerProvider.get());
  }

  public static UserRepositoryImpl_Factory create(Provider<UserService> userServiceProvider, Provider<Gson> gsonProvider, Provider<PMApplicationSession> sessionProvider, Provider<DirectShareUsersController> directShareUsersControllerProvider) {
    // Static equivalent of the constructor, with the same provider order.
    return new UserRepositoryImpl_Factory(userServiceProvider, gsonProvider, sessionProvider, directShareUsersControllerProvider);
  }

  public static UserRepositoryImpl newInstance(UserService userService, Gson gson, PMApplicationSession session, DirectShareUsersController directShareUsersController) {
    // Builds the repository from already resolved dependencies, bypassing the providers.
    return new UserRepositoryImpl(userService, gson, session, directShareUsersController);
  }
}
