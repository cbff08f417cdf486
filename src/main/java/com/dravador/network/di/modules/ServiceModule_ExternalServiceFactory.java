/*
 * Supplies an ExternalService by resolving the stored Retrofit provider when get is called and
 * passing the result to ServiceModule.INSTANCE.externalService. Nothing is kept between calls. The
 * static externalService takes a Retrofit directly.
 */
package com.dravador.network.di.modules;

import com.dravador.network.external.ExternalService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ExternalServiceFactory implements Factory<ExternalService> {
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ExternalServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ExternalService get() {
    // A new lookup of the Retrofit and a new module call happen on each get.
    return externalService(retrofitProvider.get());
  }

  public static ServiceModule_ExternalServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ExternalServiceFactory(retrofitProvider);
  }

  public static ExternalService externalService(Retrofit retrofit) {
    // A null from the module method fails fast here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.externalService(retrofit));
  }
}
