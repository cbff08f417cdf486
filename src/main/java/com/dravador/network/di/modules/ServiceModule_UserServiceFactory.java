/*
 * Supplies a UserService by taking a Retrofit from the stored provider each time get runs and
 * handing it to ServiceModule.INSTANCE.userService. The static userService gives the same
 * null-checked call without a provider.
 */
package com.dravador.network.di.modules;

import com.dravador.network.user.UserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_UserServiceFactory implements Factory<UserService> {
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_UserServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserService get() {
    // The Retrofit provider is queried on every call, and no result is remembered.
    return userService(retrofitProvider.get());
  }

  public static ServiceModule_UserServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_UserServiceFactory(retrofitProvider);
  }

  public static UserService userService(Retrofit retrofit) {
    // A NullPointerException is thrown here if the module yields null.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.userService(retrofit));
  }
}
