/*
 * Dagger factory for OldNetworkModule.showService: get() calls the @Provides method with the
 * current values of its providers and never hands out null.
 */
package com.dravador.application.di;

import com.dravador.http.api.v3.service.ShowService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class OldNetworkModule_ShowServiceFactory implements Factory<ShowService> {
  private final Provider<Retrofit> retrofitProvider;

  public OldNetworkModule_ShowServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ShowService get() {
    return showService(retrofitProvider.get());
  }

  public static OldNetworkModule_ShowServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new OldNetworkModule_ShowServiceFactory(retrofitProvider);
  }

  public static ShowService showService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(OldNetworkModule.INSTANCE.showService(retrofit));
  }
}
