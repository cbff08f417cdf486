/*
 * Supplies a StyleService by resolving the Retrofit provider whenever get is called and passing it
 * to ServiceModule.INSTANCE.styleService. No state besides the provider is kept, and the static
 * styleService takes a Retrofit directly.
 */
package com.dravador.network.di.modules;

import com.dravador.network.tags.style.StyleService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_StyleServiceFactory implements Factory<StyleService> {
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_StyleServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StyleService get() {
    // Because nothing is stored, instance reuse depends on how the Retrofit provider is scoped.
    return styleService(retrofitProvider.get());
  }

  public static ServiceModule_StyleServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_StyleServiceFactory(retrofitProvider);
  }

  public static StyleService styleService(Retrofit retrofit) {
    // The module's result is rejected with a NullPointerException if it is null.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.styleService(retrofit));
  }
}
