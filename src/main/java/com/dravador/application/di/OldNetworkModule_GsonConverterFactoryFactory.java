/*
 * Dagger factory for OldNetworkModule.gsonConverterFactory: get() calls the @Provides method with
 * the current values of its providers and never hands out null.
 */
package com.dravador.application.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Converter;

public final class OldNetworkModule_GsonConverterFactoryFactory implements Factory<Converter.Factory> {
  private final Provider<Gson> gsonProvider;

  public OldNetworkModule_GsonConverterFactoryFactory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Converter.Factory get() {
    return gsonConverterFactory(gsonProvider.get());
  }

  public static OldNetworkModule_GsonConverterFactoryFactory create(Provider<Gson> gsonProvider) {
    return new OldNetworkModule_GsonConverterFactoryFactory(gsonProvider);
  }

  public static Converter.Factory gsonConverterFactory(Gson gson) {
    return Preconditions.checkNotNullFromProvides(OldNetworkModule.INSTANCE.gsonConverterFactory(gson));
  }
}
