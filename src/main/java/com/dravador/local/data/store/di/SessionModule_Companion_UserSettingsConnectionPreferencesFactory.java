/*
 * Dagger factory for SessionModule.userSettingsConnectionPreferences: get() calls the @Provides
 * method with the current values of its providers and never hands out null.
 */
package com.dravador.local.data.store.di;

import android.app.Application;
import android.content.SharedPreferences;

import com.dravador.local.data.store.models.CacheMetaData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Keeps no SharedPreferences itself, so each get() calls the module method again with freshly
 * resolved arguments.
 */
public final class SessionModule_Companion_UserSettingsConnectionPreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Application> applicationProvider;

  /**
   * Several CacheMetaData bindings exist in this package; the one reaching the module method
   * depends only on the provider passed to create().
   */
  private final Provider<CacheMetaData> cacheMetaDataProvider;

  /**
   * Only stores the providers; nothing is resolved before get().
   */
  public SessionModule_Companion_UserSettingsConnectionPreferencesFactory(Provider<Application> applicationProvider, Provider<CacheMetaData> cacheMetaDataProvider) {
    this.applicationProvider = applicationProvider;
    this.cacheMetaDataProvider = cacheMetaDataProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Application is resolved before the metadata, following Java's left-to-right argument
    // order, and both are passed through unchanged.
    return userSettingsConnectionPreferences(applicationProvider.get(), cacheMetaDataProvider.get());
  }

  /**
   * Returns a new factory per call, unlike the parameterless factories in this package that share
   * one holder instance.
   */
  public static SessionModule_Companion_UserSettingsConnectionPreferencesFactory create(Provider<Application> applicationProvider, Provider<CacheMetaData> cacheMetaDataProvider) {
    return new SessionModule_Companion_UserSettingsConnectionPreferencesFactory(applicationProvider, cacheMetaDataProvider);
  }

  /**
   * Usable directly by callers holding both values; a null from the module method is turned into a
   * NullPointerException here.
   */
  public static SharedPreferences userSettingsConnectionPreferences(Application application, CacheMetaData cacheMetaData) {
    return Preconditions.checkNotNullFromProvides(SessionModule.INSTANCE.userSettingsConnectionPreferences(application, cacheMetaData));
  }
}
