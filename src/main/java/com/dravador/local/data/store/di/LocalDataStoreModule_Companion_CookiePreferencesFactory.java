/*
 * Dagger factory for LocalDataStoreModule.cookiePreferences: get() calls the @Provides method with
 * the current values of its providers and never hands out null.
 */
package com.dravador.local.data.store.di;

import android.app.Application;
import android.content.SharedPreferences;

import com.dravador.local.data.store.models.CacheMetaData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * This class keeps no result, so every get() runs the module method again with freshly resolved
 * arguments.
 */
public final class LocalDataStoreModule_Companion_CookiePreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Application> applicationProvider;

  /**
   * Several CacheMetaData bindings exist in this package; which one reaches the module method
   * depends only on the provider passed to create().
   */
  private final Provider<CacheMetaData> cacheMetaDataProvider;

  /**
   * Stores the providers without calling them; nothing is resolved before get().
   */
  public LocalDataStoreModule_Companion_CookiePreferencesFactory(Provider<Application> applicationProvider, Provider<CacheMetaData> cacheMetaDataProvider) {
    this.applicationProvider = applicationProvider;
    this.cacheMetaDataProvider = cacheMetaDataProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Application is resolved first, then the metadata, and both go unchanged to the module
    // method.
    return cookiePreferences(applicationProvider.get(), cacheMetaDataProvider.get());
  }

  /**
   * Returns a fresh factory per call, unlike the parameterless factories in this package that
   * share one holder instance.
   */
  public static LocalDataStoreModule_Companion_CookiePreferencesFactory create(Provider<Application> applicationProvider, Provider<CacheMetaData> cacheMetaDataProvider) {
    return new LocalDataStoreModule_Companion_CookiePreferencesFactory(applicationProvider, cacheMetaDataProvider);
  }

  /**
   * A null from the module method becomes a NullPointerException here instead of reaching the
   * caller.
   */
  public static SharedPreferences cookiePreferences(Application application, CacheMetaData cacheMetaData) {
    return Preconditions.checkNotNullFromProvides(LocalDataStoreModule.INSTANCE.cookiePreferences(application, cacheMetaData));
  }
}
