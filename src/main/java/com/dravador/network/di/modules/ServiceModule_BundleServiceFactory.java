/*
 * Supplies a BundleService by taking a Retrofit from the stored provider each time get runs and
 * handing it to ServiceModule.INSTANCE.bundleService. The static bundleService lets a caller skip
 * the provider and pass a Retrofit directly.
 */
package com.dravador.network.di.modules;

import com.dravador.network.bundle.BundleService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_BundleServiceFactory implements Factory<BundleService> {
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_BundleServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BundleService get() {
    // The Retrofit provider is queried on every call, so whether instances are shared depends on
    // that provider's scoping.
    return bundleService(retrofitProvider.get());
  }

  public static ServiceModule_BundleServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_BundleServiceFactory(retrofitProvider);
  }

  public static BundleService bundleService(Retrofit retrofit) {
    // Throws a NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.bundleService(retrofit));
  }
}
