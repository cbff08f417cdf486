/*
 * Supplies a ListingCreationService. It obtains a Retrofit from the stored provider whenever get
 * runs and forwards it to ServiceModule.INSTANCE.listingCreationService. Both the instance path
 * (create, then get) and the static listingCreationService end in the same null-checked module
 * call.
 */
package com.dravador.network.di.modules;

import com.dravador.network.listing.ListingCreationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ListingCreationServiceFactory implements Factory<ListingCreationService> {
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ListingCreationServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ListingCreationService get() {
    // The provider is resolved only here, not at construction, so building this factory triggers
    // no Retrofit creation.
    return listingCreationService(retrofitProvider.get());
  }

  public static ServiceModule_ListingCreationServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ListingCreationServiceFactory(retrofitProvider);
  }

  public static ListingCreationService listingCreationService(Retrofit retrofit) {
    // A null result from the module raises a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.listingCreationService(retrofit));
  }
}
