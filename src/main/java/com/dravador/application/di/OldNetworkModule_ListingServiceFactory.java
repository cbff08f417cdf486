/*
 * Dagger factory for OldNetworkModule.listingService: get() calls the @Provides method with the
 * current values of its providers and never hands out null.
 */
package com.dravador.application.di;

import com.dravador.http.api.v3.service.ListingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class OldNetworkModule_ListingServiceFactory implements Factory<ListingService> {
  private final Provider<Retrofit> retrofitProvider;

  public OldNetworkModule_ListingServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ListingService get() {
    return listingService(retrofitProvider.get());
  }

  public static OldNetworkModule_ListingServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new OldNetworkModule_ListingServiceFactory(retrofitProvider);
  }

  public static ListingService listingService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(OldNetworkModule.INSTANCE.listingService(retrofit));
  }
}
