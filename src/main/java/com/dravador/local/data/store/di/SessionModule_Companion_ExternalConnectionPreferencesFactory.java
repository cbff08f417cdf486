/*
 * Dagger factory for SessionModule.externalConnectionPreferences: get() calls the @Provides method
 * with the current values of its providers and never hands out null.
 */
package com.dravador.local.data.store.di;

import android.app.Application;
import android.content.SharedPreferences;

import com.dravador.local.data.store.models.CacheMetaData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * get() keeps nothing between calls: each time it resolves both providers and calls the module
 * method again.
 */
public final class SessionModule_Companion_ExternalConnectionPreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Application> applicationProvider;

  /**
   * Several CacheMetaData bindings exist in this package; the one used here is whatever provider
   * was passed to create().
   */
  private final Provider<CacheMetaData> cacheMetaDataProvider;

  /**
   * Stores the providers without asking either for a value.
   */
  public SessionModule_Companion_ExternalConnectionPreferencesFactory(Provider<Application> applicationProvider, Provider<CacheMetaData> cacheMetaDataProvider) {
    this.applicationProvider = applicationProvider;
    this.cacheMetaDataProvider = cacheMetaDataProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Application is resolved first, then the metadata, and both go straight into the module
    // method.
    return externalConnectionPreferences(applicationProvider.get(), cacheMetaDataProvider.get());
  }

  /**
   * Returns a new factory per call, unlike the parameterless factories that share a single holder
   * instance.
   */
  public static SessionModule_Companion_ExternalConnectionPreferencesFactory create(Provider<Application> applicationProvider, Provider<CacheMetaData> cacheMetaDataProvider) {
    return new SessionModule_Companion_ExternalConnectionPreferencesFactory(applicationProvider, cacheMetaDataProvider);
  }

  /**
   * Usable directly by callers holding both values; a null from the module method is turned into a
   * NullPointerException here.
   */
  public static SharedPreferences externalConnectionPreferences(Application application, CacheMetaData cacheMetaData) {
    return Preconditions.checkNotNullFromProvides(SessionModule.INSTANCE.externalConnectionPreferences(application, cacheMetaData));
  }
}
