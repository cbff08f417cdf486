/*
 * Supplies a SearchService. It pulls a Retrofit from the stored provider on each get and forwards
 * it to ServiceModule.INSTANCE.searchService. The static searchService runs the same null-checked
 * call for a Retrofit the caller already has.
 */
package com.dravador.network.di.modules;

import com.dravador.network.search.SearchService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_SearchServiceFactory implements Factory<SearchService> {
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_SearchServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SearchService get() {
    // Each call resolves the provider again and asks the module for a new result.
    return searchService(retrofitProvider.get());
  }

  public static ServiceModule_SearchServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_SearchServiceFactory(retrofitProvider);
  }

  public static SearchService searchService(Retrofit retrofit) {
    // A null from the module triggers a NullPointerException rather than being handed out.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.searchService(retrofit));
  }
}
