/*
 * Supplies the external-connections ExternalService for injection by taking a Retrofit from the
 * held provider and passing it to OldNetworkModule.INSTANCE.externalService, on every get.
 */
package com.dravador.application.di;

import com.dravador.http.api.v3.service.ExternalService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class OldNetworkModule_ExternalServiceFactory implements Factory<ExternalService> {
  private final Provider<Retrofit> retrofitProvider;

  public OldNetworkModule_ExternalServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ExternalService get() {
    return externalService(retrofitProvider.get());
  }

  public static OldNetworkModule_ExternalServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new OldNetworkModule_ExternalServiceFactory(retrofitProvider);
  }

  public static ExternalService externalService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(OldNetworkModule.INSTANCE.externalService(retrofit));
  }
}
