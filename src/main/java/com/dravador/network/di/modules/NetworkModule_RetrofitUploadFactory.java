/*
 * Supplies a Retrofit instance to the dependency graph. It pulls a base URL, an OkHttp client, a
 * converter factory and a JsonStringConverterFactory from four providers and passes them to
 * NetworkModule.INSTANCE.retrofitUpload. Calling create and then get resolves the providers only
 * when get runs, while the static retrofitUpload accepts arguments that are already built. Nothing
 * is cached here, so each get asks the module for a Retrofit again.
 */
package com.dravador.network.di.modules;

import com.dravador.network.converter.JsonStringConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class NetworkModule_RetrofitUploadFactory implements Factory<Retrofit> {
  /**
   * The four providers are stored unresolved, and none of them is queried by the constructor or by
   * create.
   */
  private final Provider<HttpUrl> baseUrlProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Converter.Factory> converterFactoryProvider;

  private final Provider<JsonStringConverterFactory> jsonStringConverterFactoryProvider;

  public NetworkModule_RetrofitUploadFactory(Provider<HttpUrl> baseUrlProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<JsonStringConverterFactory> jsonStringConverterFactoryProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.jsonStringConverterFactoryProvider = jsonStringConverterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // The providers are resolved left to right on every call: base URL, client, converter factory,
    // then string converter factory. An exception from an earlier provider means the later ones
    // are never asked.
    return retrofitUpload(baseUrlProvider.get(), okHttpClientProvider.get(), converterFactoryProvider.get(), jsonStringConverterFactoryProvider.get());
  }

  public static NetworkModule_RetrofitUploadFactory create(
      Provider<HttpUrl> baseUrlProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<JsonStringConverterFactory> jsonStringConverterFactoryProvider) {
    return new NetworkModule_RetrofitUploadFactory(baseUrlProvider, okHttpClientProvider, converterFactoryProvider, jsonStringConverterFactoryProvider);
  }

  public static Retrofit retrofitUpload(HttpUrl baseUrl, OkHttpClient okHttpClient,
      Converter.Factory converterFactory, JsonStringConverterFactory jsonStringConverterFactory) {
    // A null returned by the module method is turned into a NullPointerException here, so the
    // graph never holds a null Retrofit.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.retrofitUpload(baseUrl, okHttpClient, converterFactory, jsonStringConverterFactory));
  }
}
