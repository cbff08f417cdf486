/*
 * Supplies UserService instances for injection by taking a Retrofit from the held provider and
 * passing it to OldNetworkModule.INSTANCE.userService. Each get repeats both the Retrofit lookup
 * and the module call, with no caching in this class.
 */
package com.dravador.application.di;

import com.dravador.http.api.v3.service.UserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class OldNetworkModule_UserServiceFactory implements Factory<UserService> {
  private final Provider<Retrofit> retrofitProvider;

  public OldNetworkModule_UserServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserService get() {
    return userService(retrofitProvider.get());
  }

  public static OldNetworkModule_UserServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new OldNetworkModule_UserServiceFactory(retrofitProvider);
  }

  public static UserService userService(Retrofit retrofit) {
    // A null result from the module method throws here, so callers never receive a null
    // UserService.
    return Preconditions.checkNotNullFromProvides(OldNetworkModule.INSTANCE.userService(retrofit));
  }
}
