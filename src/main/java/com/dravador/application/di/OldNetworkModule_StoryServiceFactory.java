/*
 * Supplies StoryService instances for injection by taking a Retrofit from the held provider and
 * passing it to OldNetworkModule.INSTANCE.storyService. Each get repeats both the Retrofit lookup
 * and the module call, with no caching in this class.
 */
package com.dravador.application.di;

import com.dravador.http.api.v3.service.StoryService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class OldNetworkModule_StoryServiceFactory implements Factory<StoryService> {
  private final Provider<Retrofit> retrofitProvider;

  public OldNetworkModule_StoryServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StoryService get() {
    return storyService(retrofitProvider.get());
  }

  public static OldNetworkModule_StoryServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new OldNetworkModule_StoryServiceFactory(retrofitProvider);
  }

  public static StoryService storyService(Retrofit retrofit) {
    // A null result from the module method throws here, so injection sites never receive a null
    // StoryService.
    return Preconditions.checkNotNullFromProvides(OldNetworkModule.INSTANCE.storyService(retrofit));
  }
}
