/*
 * Dagger factory for OldNetworkModule.oldUploadRetrofit: get() calls the @Provides method with the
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

public final class OldNetworkModule_OldUploadRetrofitFactory implements Factory<Retrofit> {
  /**
   * Typed as a plain Provider<OkHttpClient>. Which client arrives depends only on what is passed
   * to the constructor or create; the field name selects nothing.
   */
  private final Provider<OkHttpClient> okHttpUploadClientProvider;

  private final Provider<Environment> environmentProvider;

  private final Provider<Converter.Factory> gsonConverterFactoryProvider;

  public OldNetworkModule_OldUploadRetrofitFactory(Provider<OkHttpClient> okHttpUploadClientProvider, Provider<Environment> environmentProvider, Provider<Converter.Factory> gsonConverterFactoryProvider) {
    this.okHttpUploadClientProvider = okHttpUploadClientProvider;
    this.environmentProvider = environmentProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // Reads the client, environment and converter factory on every call and calls the module each
    // time; no Retrofit is kept here.
    return oldUploadRetrofit(okHttpUploadClientProvider.get(), environmentProvider.get(), gsonConverterFactoryProvider.get());
  }

  public static OldNetworkModule_OldUploadRetrofitFactory create(Provider<OkHttpClient> okHttpUploadClientProvider, Provider<Environment> environmentProvider, Provider<Converter.Factory> gsonConverterFactoryProvider) {
    return new OldNetworkModule_OldUploadRetrofitFactory(okHttpUploadClientProvider, environmentProvider, gsonConverterFactoryProvider);
  }

  /**
   * Static form for callers with the three values at hand. The upload root comes from the module
   * through provideUploadServiceUrl.
   */
  public static Retrofit oldUploadRetrofit(OkHttpClient okHttpUploadClient, Environment environment, Converter.Factory gsonConverterFactory) {
    return Preconditions.checkNotNullFromProvides(OldNetworkModule.INSTANCE.oldUploadRetrofit(okHttpUploadClient, environment, gsonConverterFactory));
  }
}
