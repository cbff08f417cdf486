/*
 * Dagger factory for OldNetworkModule.oldApiRetrofit: get() calls the @Provides method with the
 * current values of its providers and never hands out null.
 */
package com.dravador.application.di;

import com.dravador.environment.Environment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class OldNetworkModule_OldApiRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Environment> environmentProvider;

  private final Provider<Converter.Factory> gsonConverterFactoryProvider;

  /**
   * Parameter order is client, environment, converter factory, matching the module method; create
   * passes them through unchanged.
   */
  public OldNetworkModule_OldApiRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider, Provider<Environment> environmentProvider, Provider<Converter.Factory> gsonConverterFactoryProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.environmentProvider = environmentProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // All three providers are read on each call, in that order, before the module runs. This
    // factory keeps no Retrofit, so repeated get() calls reach the module again.
    return oldApiRetrofit(okHttpClientProvider.get(), environmentProvider.get(), gsonConverterFactoryProvider.get());
  }

  public static OldNetworkModule_OldApiRetrofitFactory create(Provider<OkHttpClient> okHttpClientProvider, Provider<Environment> environmentProvider, Provider<Converter.Factory> gsonConverterFactoryProvider) {
    return new OldNetworkModule_OldApiRetrofitFactory(okHttpClientProvider, environmentProvider, gsonConverterFactoryProvider);
  }

  /**
   * Static path for callers already holding all three values.
   */
  public static Retrofit oldApiRetrofit(OkHttpClient okHttpClient, Environment environment, Converter.Factory gsonConverterFactory) {
    return Preconditions.checkNotNullFromProvides(OldNetworkModule.INSTANCE.oldApiRetrofit(okHttpClient, environment, gsonConverterFactory));
  }
}
