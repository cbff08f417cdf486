/*
 * Supplies a MetaDataService by taking a Retrofit from the stored provider when get is called and
 * passing it to ServiceModule.INSTANCE.metaDataService. The static metaDataService performs the
 * same null-checked call for a Retrofit passed in directly.
 */
package com.dravador.network.di.modules;

import com.dravador.network.MetaDataService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_MetaDataServiceFactory implements Factory<MetaDataService> {
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_MetaDataServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MetaDataService get() {
    // The Retrofit is fetched anew on every call, so any sharing of it relies on the provider.
    return metaDataService(retrofitProvider.get());
  }

  public static ServiceModule_MetaDataServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_MetaDataServiceFactory(retrofitProvider);
  }

  public static MetaDataService metaDataService(Retrofit retrofit) {
    // A null from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.metaDataService(retrofit));
  }
}
