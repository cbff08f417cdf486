/*
 * Supplies a ListingService by resolving the Retrofit provider on each get and passing it to
 * ServiceModule.INSTANCE.listingService. The static listingService offers the same null-checked
 * call for a Retrofit the caller already holds.
 */
package com.dravador.network.di.modules;

import com.dravador.network.listing.ListingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ListingServiceFactory implements Factory<ListingService> {
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ListingServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ListingService get() {
    // No caching happens here, so repeated get calls each produce the module's result afresh.
    return listingService(retrofitProvider.get());
  }

  public static ServiceModule_ListingServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ListingServiceFactory(retrofitProvider);
  }

  public static ListingService listingService(Retrofit retrofit) {
    // The result is checked for null and a NullPointerException is thrown if the module returned
    // none.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.listingService(retrofit));
  }
}
